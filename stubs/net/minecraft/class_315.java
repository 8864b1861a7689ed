package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

// Stand-in for Minecraft's GameOptions, not part of the mod: a few of the game's default key bindings,
// written to options.txt in the game directory.
public class class_315 {
	public final class_304[] field_1839 = { new class_304("key.attack", "key.mouse.left"), new class_304("key.forward", "key.keyboard.w"),
			new class_304("key.jump", "key.keyboard.space"), new class_304("key.inventory", "key.keyboard.e") };

	public void method_1640() {
		try {
			Files.write(Path.of("options.txt"), Arrays.stream(this.field_1839).map(key -> "key_" + key.method_1431() + ":" + key.method_1428()).toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
