package net.minecraft;

// Stand-in for Minecraft's GameOptionsScreen.
public class class_4667 extends class_437 {
	/**
	 * The parent and options are dropped here; Minecraft keeps both.
	 */
	public class_4667(class_437 parent, class_315 options, class_2561 title) { super(title); }

	@Override
	protected void method_25426() {
		method_31387();
		method_48640();
	}

	protected void method_31387() {}
}
