package net.minecraft;

// Stand-in for Minecraft's ControlsListWidget.
public class class_459 {
	public void method_49006() {}
}
