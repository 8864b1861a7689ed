package net.minecraft;

// Stand-in for Minecraft's DrawContext.
public class class_332 {
	/**
	 * This draws nothing, unlike Minecraft.
	 */
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {}
}
