/*
 * Asks for one name and hands it to a callback, then returns to the screen it was opened from.
 * method_25426 builds nameField and two buttons. confirm(), the Enter keys and the second button
 * all end by switching back to parent. Only confirm() with non-blank trimmed text calls onConfirm.
 */
package com.obrivio.gui;

import java.util.function.Consumer;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

// Minimal name-entry screen for creating or renaming a preset.
public class PresetNameScreen extends class_437 {
	private final class_437 parent;
	private final String initialText;
	private final Consumer<String> onConfirm;
	private class_342 nameField;

	public PresetNameScreen(class_437 parent, class_2561 title, String initialText, Consumer<String> onConfirm) {
		super(title);
		this.parent = parent;
		this.initialText = initialText;
		this.onConfirm = onConfirm;
	}

	@Override
	protected void method_25426() {
		// The 200-wide field is centred on field_22789 / 2, and the two 98-wide buttons below it
		// leave a 4-unit gap: one spans the middle -100 to -2, the other +2 to +100.
		this.nameField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 12, 200, 20,
				class_2561.method_43471("obrivio.preset_name"));
		this.nameField.method_1880(32);
		this.nameField.method_1852(this.initialText);
		this.method_37063(this.nameField);
		this.method_48265(this.nameField);

		this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> confirm())
				.method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 12, 98, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
				.method_46434(this.field_22789 / 2 + 2, this.field_22790 / 2 + 12, 98, 20).method_46431());
	}

	private void confirm() {
		// Trimming makes an all-space entry count as empty, so no callback runs, yet the screen
		// still returns to parent as a cancel would.
		String value = this.nameField.method_1882().trim();
		if (!value.isEmpty()) {
			this.onConfirm.accept(value);
		}
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	// Enter and keypad Enter confirm the entered name.
	@Override
	public boolean method_25404(class_11908 input) {
		if (input.comp_4795() == 257 || input.comp_4795() == 335) {
			confirm();
			return true;
		}
		return super.method_25404(input);
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 32,
				0xFFFFFF);
	}
}
