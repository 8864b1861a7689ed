package net.minecraft;

// Stand-in for Minecraft's Click.
public record class_11909() {
}
