package net.minecraft;

// Stand-in for Minecraft's InputUtil.
public class class_3675 {
	public record class_306(String name) {
	}

	/**
	 * Any string gives a key here; Minecraft looks the name up among known keys.
	 */
	public static class_306 method_15981(String translationKey) { return new class_306(translationKey); }
}
