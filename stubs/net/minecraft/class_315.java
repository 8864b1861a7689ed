package net.minecraft;

// Stand-in for Minecraft's GameOptions.
public class class_315 {
	public final class_304[] field_1839 = { new class_304("key.attack", "key.mouse.left"), new class_304("key.forward", "key.keyboard.w"),
			new class_304("key.jump", "key.keyboard.space"), new class_304("key.inventory", "key.keyboard.e") };
	public int writes;

	/**
	 * Only counts calls; Minecraft writes options.txt.
	 */
	public void method_1640() { this.writes++; }
}
