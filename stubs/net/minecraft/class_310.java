package net.minecraft;

// Stand-in for Minecraft's MinecraftClient.
public class class_310 {
	private static class_310 instance;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;

	public class_310() { instance = this; }
	public static class_310 method_1551() { return instance; }

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			// Always 854x480; Minecraft uses the scaled window size.
			screen.init(this, 854, 480);
		}
	}
}
