package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's DirectionalLayoutWidget.
public class class_8667 extends class_8021 {
	private final List<class_8021> children = new ArrayList<>();
	private int spacing;

	public static class_8667 method_52742() { return new class_8667(); }
	public class_8667 method_52735(int spacing) { this.spacing = spacing; return this; }
	public <T extends class_8021> T method_52736(T widget) { this.children.add(widget); return widget; }

	/**
	 * Row only, height unset; Minecraft's layout sets both dimensions.
	 */
	public void method_48222() {
		int left = this.x;
		for (class_8021 child : this.children) {
			child.method_46421(left);
			child.method_46419(this.y);
			left += child.width + this.spacing;
		}
		this.width = left - this.spacing - this.x;
	}
}
