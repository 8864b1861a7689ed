/*
 * Adds a row of four preset buttons to class_6599 (cycle, add, rename, delete) and anchors it to
 * the top-right. The screen's key presses and mouse clicks each end in
 * PresetManager.saveActivePreset, so binding edits are written into the active preset and the file
 * without a separate save. Whenever a button switches the active preset's bindings,
 * field_34801.method_49006 is called if that field is set.
 */
package com.obrivio.mixin;

import com.obrivio.gui.PresetNameScreen;
import com.obrivio.preset.PresetManager;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_459;
import net.minecraft.class_4667;
import net.minecraft.class_6599;
import net.minecraft.class_8667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6599.class)
public abstract class KeybindsScreenMixin extends class_4667 {
	@Shadow
	private class_459 field_34801;

	@Unique
	private class_4185 obrivio$presetButton;

	/**
	 * Stays null until obrivio$addPresetControls runs, which is why obrivio$repositionRow returns
	 * early on null.
	 */
	@Unique
	private class_8667 obrivio$row;

	/**
	 * Never called; it exists only so the class compiles against the superclass constructor.
	 */
	private KeybindsScreenMixin(class_437 parent, class_315 gameOptions, class_2561 title) {
		super(parent, gameOptions, title);
	}

	@Inject(method = "method_31387", at = @At("TAIL"))
	private void obrivio$addPresetControls(CallbackInfo ci) {
		this.obrivio$row = class_8667.method_52742().method_52735(4);
		// cycleToNext stores the current bindings, then applies the next name with wrap-around.
		// With presets [Default, PvP] and PvP active, index 1 gives (1 + 1) % 2 = 0, which is
		// Default.
		this.obrivio$presetButton = this.method_37063(this.obrivio$row.method_52736(class_4185
				.method_46430(class_2561.method_43469("obrivio.preset_label", PresetManager.getActivePreset()), button -> {
					String next = PresetManager.cycleToNext();
					button.method_25355(class_2561.method_43469("obrivio.preset_label", next));
					if (this.field_34801 != null) {
						this.field_34801.method_49006();
					}
				}).method_46432(110).method_46431()));
		this.method_37063(this.obrivio$row.method_52736(class_4185.method_46430(class_2561.method_43470("+"),
				button -> class_310.method_1551().method_1507(new PresetNameScreen(this,
						class_2561.method_43471("obrivio.new_preset"), "", name -> {
							// The label changes only when addPreset accepts the name; a duplicate
							// leaves the old label in place.
							if (PresetManager.addPreset(name)) {
								this.obrivio$presetButton
										.method_25355(class_2561.method_43469("obrivio.preset_label", name));
							}
						}))).method_46432(20).method_46431()));
		this.method_37063(this.obrivio$row.method_52736(class_4185.method_46430(class_2561.method_43470("✎"),
				button -> class_310.method_1551()
						.method_1507(new PresetNameScreen(this, class_2561.method_43471("obrivio.rename_preset"),
								PresetManager.getActivePreset(), name -> {
									// The active name is read again when the name is confirmed,
									// not when the screen opens, so the rename targets whichever
									// preset is active by then.
									String oldName = PresetManager.getActivePreset();
									if (PresetManager.renamePreset(oldName, name)) {
										this.obrivio$presetButton
												.method_25355(class_2561.method_43469("obrivio.preset_label", name));
									}
								})))
				.method_46432(20).method_46431()));
		this.method_37063(this.obrivio$row.method_52736(class_4185.method_46430(class_2561.method_43470("×"), button -> {
			// The name is captured before the dialog opens, so confirming deletes the preset shown
			// when the button was clicked.
			String toDelete = PresetManager.getActivePreset();
			// With a single preset no dialog opens, matching deletePreset, which refuses to remove
			// the last preset.
			if (PresetManager.getPresetNames().size() <= 1) {
				return;
			}
			class_310.method_1551().method_1507(new class_410(confirmed -> {
				if (confirmed && PresetManager.deletePreset(toDelete)) {
					this.obrivio$presetButton
							.method_25355(class_2561.method_43469("obrivio.preset_label", PresetManager.getActivePreset()));
					if (this.field_34801 != null) {
						this.field_34801.method_49006();
					}
				}
				// Runs whether or not the dialog was confirmed, so both answers return to this
				// screen.
				class_310.method_1551().method_1507(this);
			}, class_2561.method_43471("obrivio.delete_preset"),
					class_2561.method_43469("obrivio.delete_preset_confirm", toDelete)));
		}).method_46432(20).method_46431()));
		// Runs after all four buttons are added, so the measured row width includes them.
		this.obrivio$repositionRow();
	}

	@Inject(method = "method_48640", at = @At("TAIL"))
	private void obrivio$onRefresh(CallbackInfo ci) {
		this.obrivio$repositionRow();
	}

	/**
	 * Runs after every key press the screen handles, so a rebinding is written into the active
	 * preset at once.
	 */
	@Inject(method = "method_25404", at = @At("TAIL"))
	private void obrivio$onKeyPressed(class_11908 input, CallbackInfoReturnable<Boolean> cir) {
		PresetManager.saveActivePreset();
	}

	@Inject(method = "method_25402", at = @At("TAIL"))
	private void obrivio$onMouseClicked(class_11909 click, boolean doubled,
			CallbackInfoReturnable<Boolean> cir) {
		PresetManager.saveActivePreset();
	}

	// Anchors the preset row to the top-right corner of the screen.
	@Unique
	private void obrivio$repositionRow() {
		if (this.obrivio$row == null) {
			return;
		}
		this.obrivio$row.method_48222();
		// For example, with field_22789 = 400 and a row width of 182, x = 400 - 182 - 8 = 210.
		int x = this.field_22789 - this.obrivio$row.method_25368() - 8;
		int y = 6;
		this.obrivio$row.method_46421(x);
		this.obrivio$row.method_46419(y);
		// method_48222 is called both before the width is read and after the row is moved.
		this.obrivio$row.method_48222();
	}
}
