package net.minecraft;

// Stand-in for Minecraft's Click, not part of the mod.
public record class_11909() {
}
