package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Screen.
public class class_437 {
	public final List<class_8021> children = new ArrayList<>();
	protected class_310 field_22787;
	protected class_327 field_22793;
	protected int field_22789;
	protected int field_22790;
	protected final class_2561 field_22785;

	protected class_437(class_2561 title) { this.field_22785 = title; }

	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		if (this.field_22789 > 0) {
			resize(width, height);
			return;
		}
		this.field_22789 = width;
		this.field_22790 = height;
		method_25426();
	}

	public void resize(int width, int height) {
		this.field_22789 = width;
		this.field_22790 = height;
		method_48640();
	}

	protected void method_25426() {}
	protected void method_48640() {}
	protected <T extends class_8021> T method_37063(T widget) { this.children.add(widget); return widget; }
	/**
	 * Empty here; Minecraft focuses the given widget.
	 */
	protected void method_48265(class_8021 widget) {}
	/**
	 * Always false here; Minecraft's forwards clicks to child widgets.
	 */
	public boolean method_25402(class_11909 click, boolean doubled) { return false; }
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
	public void method_25419() { this.field_22787.method_1507(null); }

	// Escape closes the screen.
	public boolean method_25404(class_11908 input) {
		// Only Escape is handled here; Minecraft also handles focus navigation keys.
		if (input.comp_4795() == 256) {
			method_25419();
		}
		return input.comp_4795() == 256;
	}
}
