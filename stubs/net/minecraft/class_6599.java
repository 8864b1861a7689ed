package net.minecraft;

// Stand-in for Minecraft's KeybindsScreen.
public class class_6599 extends class_4667 {
	private class_459 field_34801 = new class_459();

	public class_6599(class_437 parent, class_315 options) { super(parent, options, class_2561.method_43471("controls.keybinds.title")); }
	@Override protected void method_31387() {}
	@Override protected void method_48640() {}
	/**
	 * Just delegates; Minecraft's rebinds a selected key here.
	 */
	@Override public boolean method_25404(class_11908 input) { return super.method_25404(input); }
	@Override public boolean method_25402(class_11909 click, boolean doubled) { return super.method_25402(click, doubled); }
}
