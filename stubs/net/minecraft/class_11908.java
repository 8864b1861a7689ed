package net.minecraft;

// Stand-in for Minecraft's KeyInput, not part of the mod.
public record class_11908(int comp_4795) {
}
