package net.minecraft;

import java.util.Arrays;

// Stand-in for Minecraft's Text.
public class class_2561 {
	private final String string;

	private class_2561(String string) { this.string = string; }
	public static class_2561 method_43471(String key) { return new class_2561(key); }
	/**
	 * Flattens args into key[args]; Minecraft keeps them separate.
	 */
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key + Arrays.toString(args)); }
	public static class_2561 method_43470(String literal) { return new class_2561(literal); }
	@Override public String toString() { return this.string; }
}
