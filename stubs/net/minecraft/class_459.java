package net.minecraft;

// Stand-in for Minecraft's ControlsListWidget, not part of the mod.
public class class_459 {
	public void method_49006() {}
}
