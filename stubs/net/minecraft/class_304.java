package net.minecraft;

// Stand-in for Minecraft's KeyBinding.
public class class_304 {
	private final String id;
	private class_3675.class_306 boundKey;

	public class_304(String id, String defaultKey) {
		this.id = id;
		this.boundKey = class_3675.method_15981(defaultKey);
	}

	public String method_1431() { return this.id; }
	public String method_1428() { return this.boundKey.name(); }
	public void method_1422(class_3675.class_306 key) { this.boundKey = key; }
	/**
	 * Empty; Minecraft's rebuilds its key-to-binding lookup.
	 */
	public static void method_1426() {}
}
