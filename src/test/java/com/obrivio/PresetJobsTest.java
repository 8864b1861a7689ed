/*
 * Drives the preset feature end to end through the stub client. Each test deletes
 * config/obrivio.json, optionally seeds it, and starts a client, which fires CLIENT_STARTED. It
 * then opens Key Binds. Helpers press the current screen's children by index and read the JSON
 * back, so each check covers the saved file, the label text and the current screen together. On
 * Key Binds, indexes 0 to 3 are the label, +, ✎ and ×. On the name screen, as the tests use it, 0
 * is the text field, 1 confirms and 2 cancels.
 */
package com.obrivio;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrivio.preset.PresetManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each job driven from Key Binds (children: label, +, ✎, ×) in the client that Main starts.
class PresetJobsTest {
	/**
	 * Resolves against the working directory, which is also where the FabricLoader stub puts its
	 * config dir.
	 */
	private static final Path FILE = Path.of("config", "obrivio.json");
	/**
	 * Preset A is active. Jump is on space in A and on j in B.
	 */
	private static final String A_AND_B = "{'activePreset':'A','presets':{'A':{'key.jump':'key.keyboard.space'},'B':{'key.jump':'key.keyboard.j'}}}";
	private class_310 client;
	private class_6599 keybinds;

	@BeforeEach
	void start() throws IOException {
		start(null);
	}

	private void start(String json) throws IOException {
		Files.deleteIfExists(FILE);
		if (json != null) {
			// The seeds use single quotes so they can sit in Java strings, and this line turns
			// them into the double quotes JSON needs.
			Files.writeString(FILE, json.replace('\'', '"'));
		}
		this.client = Main.start();
		this.keybinds = new class_6599(null, this.client.field_1690);
		// Reopening this same screen instance later takes class_437.init's resize branch, so its
		// children are not added twice and the indexes stay fixed.
		this.client.method_1507(this.keybinds);
	}

	/**
	 * Throws ClassCastException if that child is not a button, such as index 0 of the name screen.
	 */
	private void press(int child) {
		((class_4185) this.client.field_1755.children.get(child)).press();
	}

	private class_342 nameField() {
		return (class_342) this.client.field_1755.children.get(0);
	}

	private void type(String name, int key) {
		nameField().method_1852(name);
		// The key goes to whichever screen is current; the tests use 257 and 335 (Enter, keypad
		// Enter) to submit and 256 (Escape) to leave.
		this.client.field_1755.method_25404(new class_11908(key));
	}

	// Label, file and screen agree: Key Binds shows the active preset.
	private void assertActive(String preset) throws IOException {
		// The stub's method_43469 renders a key with arguments as key[args], so preset A shows
		// obrivio.preset_label[A].
		assertEquals("obrivio.preset_label[" + preset + "]", this.keybinds.children.get(0).message.toString());
		assertEquals(preset, file().get("activePreset").getAsString());
		assertEquals(this.keybinds, this.client.field_1755);
	}

	private class_304 jump() {
		// Index 2 of the stub options' four bindings is key.jump.
		return this.client.field_1690.field_1839[2];
	}

	private void bindJump(String key) {
		jump().method_1422(class_3675.method_15981(key));
	}

	private JsonObject file() throws IOException {
		return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
	}

	private String savedJump(String preset) throws IOException {
		return file().getAsJsonObject("presets").getAsJsonObject(preset).get("key.jump").getAsString();
	}

	private Set<String> presets() throws IOException {
		return file().getAsJsonObject("presets").keySet();
	}

	@Test
	void loadCreatesDefaultKeepsTheFileAndFallsBack() throws IOException {
		assertActive("Default");
		// The stub options hold four bindings, so the fresh Default is expected to store one entry
		// for each.
		assertEquals(4, file().getAsJsonObject("presets").getAsJsonObject("Default").size());
		String saved = Files.readString(FILE);
		// A second start must leave the existing file unchanged, byte for byte.
		Main.start();
		assertEquals(saved, Files.readString(FILE));
		start("{not json");
		assertEquals("{not json", Files.readString(FILE));
		// The seed now names Gone as active, but no preset has that name, so A is expected
		// instead.
		start(A_AND_B.replace("'A','p", "'Gone','p"));
		assertEquals("A", PresetManager.getActivePreset());
	}

	@Test
	void rowStaysAtTopRightAfterResize() {
		// The 182-wide row sits 8 px from the right edge: it starts at 854-182-8=664, and the
		// 20-wide × starts at 826. After a resize to 400, the row starts at 210.
		assertEquals(854 - 182 - 8, this.keybinds.children.get(0).x);
		assertEquals(6, this.keybinds.children.get(0).y);
		assertEquals(854 - 20 - 8, this.keybinds.children.get(3).x);
		this.keybinds.resize(400, 300);
		assertEquals(400 - 182 - 8, this.keybinds.children.get(0).x);
	}

	@Test
	void cycleSavesThenAppliesTheNextAndWrapsRound() throws IOException {
		start(A_AND_B);
		bindJump("key.keyboard.k");
		press(0);
		assertActive("B");
		assertEquals("key.keyboard.j", jump().method_1428());
		assertEquals("key.keyboard.k", savedJump("A"));
		// The stub counts each method_1640 call in writes, so one switch should write the options
		// exactly once.
		assertEquals(1, this.client.field_1690.writes);
		press(0);
		assertActive("A");
		assertEquals("key.keyboard.k", jump().method_1428());
	}

	@Test
	void newPresetHoldsTheCurrentBindings() throws IOException {
		bindJump("key.keyboard.k");
		press(1);
		assertEquals("", nameField().method_1882());
		nameField().method_1852("Mining");
		press(1);
		assertActive("Mining");
		assertEquals("key.keyboard.k", savedJump("Mining"));
	}

	@Test
	void renameKeepsTheBindings() throws IOException {
		press(2);
		assertEquals("Default", nameField().method_1882());
		type("Main", 257);
		assertActive("Main");
		assertEquals(Set.of("Main"), presets());
		assertEquals("key.keyboard.space", savedJump("Main"));
	}

	@Test
	void nameScreenRefusesBlankOrTakenNamesAndGoesBackOnCancelOrEscape() throws IOException {
		press(1);
		type("  ", 257);
		press(1);
		type("X", 256);
		press(1);
		nameField().method_1852("X");
		// Cancel must leave the name X unsaved.
		press(2);
		assertEquals(Set.of("Default"), presets());
		press(1);
		type("B", 335);
		press(1);
		type("Default", 257);
		// This press(2) has to hit ✎ on Key Binds, which holds only if the refused taken name
		// returned there. Renaming B to Default is then refused as well.
		press(2);
		type("Default", 257);
		assertEquals(Set.of("Default", "B"), presets());
		assertActive("B");
	}

	@Test
	void deleteAsksFirstThenSwitchesToAnotherPreset() throws IOException {
		// With Default as the only preset, × is expected to do nothing and stay on Key Binds.
		press(3);
		assertActive("Default");
		start(A_AND_B);
		press(3);
		assertTrue(assertInstanceOf(class_410.class, this.client.field_1755).message.toString().contains("[A]"));
		// class_410 adds Yes and then No, so index 1 declines here and index 0 confirms below.
		press(1);
		assertEquals(Set.of("A", "B"), presets());
		press(3);
		press(0);
		assertActive("B");
		assertEquals(Set.of("B"), presets());
		assertEquals("key.keyboard.j", jump().method_1428());
	}

	@Test
	void keyPressOrClickSavesTheChangedBinding() throws IOException {
		bindJump("key.keyboard.k");
		// The check is that handling the key press saves the binding that was changed just above.
		this.keybinds.method_25404(new class_11908(75));
		assertEquals("key.keyboard.k", savedJump("Default"));
		bindJump("key.keyboard.j");
		this.keybinds.method_25402(new class_11909(), false);
		assertEquals("key.keyboard.j", savedJump("Default"));
	}
}
