package net.minecraft;

// Stand-in for Minecraft's TextRenderer, not part of the mod.
public class class_327 {
}
