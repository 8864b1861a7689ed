package net.minecraft;

// Stand-in for Minecraft's TextFieldWidget.
public class class_342 extends class_8021 {
	private String text = "";

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	/**
	 * Ignored; Minecraft caps the text at this length.
	 */
	public void method_1880(int maxLength) {}
	public void method_1852(String text) { this.text = text; }
	public String method_1882() { return this.text; }
}
