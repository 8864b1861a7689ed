package net.minecraft;

// Stand-in for Minecraft's KeyInput, not part of the mod: comp_4795 is the GLFW key code.
public record class_11908(int comp_4795) {
}
