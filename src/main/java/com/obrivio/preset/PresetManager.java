package com.obrivio.preset;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Owns the single JSON file holding every named keybind preset, plus applying
// a preset's bindings to the game options.
public final class PresetManager {
	/**
	 * Logging only. Load and save failures are reported here and never thrown.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("ObriVio");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String DEFAULT_PRESET = "Default";

	private static Path filePath;
	private static Data data;

	private PresetManager() {
	}

	// Loads presets from disk, creating a default preset from the current key
	// bindings if none exist yet.
	public static void load() {
		// A first run, or a file that yields no presets, gets one "Default" preset with the
		// current bindings, so at least one preset always exists after load.
		filePath = FabricLoader.getInstance().getConfigDir().resolve("obrivio.json");
		data = readFromDisk();

		if (data.presets.isEmpty()) {
			data.presets.put(DEFAULT_PRESET, snapshotCurrentBindings());
			data.activePreset = DEFAULT_PRESET;
			save();
		}
		// A stale or missing active name falls back to the first preset in file order.
		if (!data.presets.containsKey(data.activePreset)) {
			data.activePreset = data.presets.keySet().iterator().next();
		}
	}

	private static Data readFromDisk() {
		if (filePath != null && Files.exists(filePath)) {
			try (Reader reader = Files.newBufferedReader(filePath, StandardCharsets.UTF_8)) {
				Data loaded = GSON.fromJson(reader, Data.class);
				// Gson returns null for an empty file, and an explicit "presets": null leaves the
				// map null; both cases are handled here.
				if (loaded != null) {
					if (loaded.presets == null) {
						loaded.presets = new LinkedHashMap<>();
					}
					return loaded;
				}
			} catch (IOException | RuntimeException e) {
				LOGGER.warn("Failed to load keybind presets from {}", filePath, e);
				// Clearing the path turns every later save into a no-op, so an unreadable file is
				// never overwritten.
				filePath = null;
			}
		}
		return new Data();
	}

	private static void save() {
		if (filePath == null) {
			return;
		}
		try {
			Files.createDirectories(filePath.getParent());
			try (Writer writer = Files.newBufferedWriter(filePath, StandardCharsets.UTF_8)) {
				GSON.toJson(data, writer);
			}
		} catch (IOException e) {
			LOGGER.warn("Failed to save keybind presets to {}", filePath, e);
		}
	}

	public static List<String> getPresetNames() {
		return new ArrayList<>(data.presets.keySet());
	}

	public static String getActivePreset() {
		return data.activePreset;
	}

	// Cycles to the next preset in order, applying its bindings. Returns the new
	// active preset name.
	public static String cycleToNext() {
		saveActivePreset();
		List<String> names = getPresetNames();
		// An active name not in the list gives -1, which wraps to the first preset. With 3
		// presets, index 2 goes to (2+1)%3 = 0.
		int index = names.indexOf(data.activePreset);
		String next = names.get((index + 1) % names.size());
		applyPreset(next);
		return next;
	}

	public static void applyPreset(String name) {
		// An unknown name changes nothing, not even the active preset.
		Map<String, String> bindings = data.presets.get(name);
		if (bindings == null) {
			return;
		}
		data.activePreset = name;

		class_310 client = class_310.method_1551();
		for (class_304 binding : client.field_1690.field_1839) {
			String boundTranslationKey = bindings.get(binding.method_1431());
			// Bindings absent from the preset keep their current key.
			if (boundTranslationKey != null) {
				binding.method_1422(class_3675.method_15981(boundTranslationKey));
			}
		}
		class_304.method_1426();
		client.field_1690.method_1640();
		save();
	}

	public static void saveActivePreset() {
		if (data.activePreset == null || !data.presets.containsKey(data.activePreset)) {
			return;
		}
		data.presets.put(data.activePreset, snapshotCurrentBindings());
		save();
	}

	// Saves the currently configured bindings into a new preset and makes it
	// active. Returns false if the name is blank or already taken.
	public static boolean addPreset(String name) {
		// Before adding, the current bindings are saved to the old preset. The new preset starts
		// with the same snapshot.
		if (name == null || name.isBlank() || data.presets.containsKey(name)) {
			return false;
		}
		saveActivePreset();
		data.presets.put(name, snapshotCurrentBindings());
		data.activePreset = name;
		save();
		return true;
	}

	// Renames a preset, keeping its bindings. Returns false if the preset doesn't
	// exist, the name is blank or unchanged, or the new name is taken.
	public static boolean renamePreset(String oldName, String newName) {
		if (newName == null || newName.isBlank() || newName.equals(oldName) || data.presets.containsKey(newName)) {
			return false;
		}
		// Saving first means the bindings moved under the new name are current ones.
		if (oldName.equals(data.activePreset)) {
			saveActivePreset();
		}
		// Removing and re-putting moves the preset to the end of the LinkedHashMap, so it becomes
		// last in cycle order.
		LinkedHashMap<String, String> bindings = data.presets.remove(oldName);
		if (bindings == null) {
			return false;
		}
		data.presets.put(newName, bindings);
		if (oldName.equals(data.activePreset)) {
			data.activePreset = newName;
		}
		save();
		return true;
	}

	// Removes a preset. The last remaining preset cannot be deleted. Deleting the
	// active preset switches to another one and applies its bindings. Returns false
	// if the deletion was refused.
	public static boolean deletePreset(String name) {
		if (data.presets.size() <= 1 || !data.presets.containsKey(name)) {
			return false;
		}
		data.presets.remove(name);
		if (name.equals(data.activePreset)) {
			// applyPreset already saves, so only the other branch needs its own save.
			applyPreset(data.presets.keySet().iterator().next());
		} else {
			save();
		}
		return true;
	}

	private static LinkedHashMap<String, String> snapshotCurrentBindings() {
		LinkedHashMap<String, String> snapshot = new LinkedHashMap<>();
		for (class_304 binding : class_310.method_1551().field_1690.field_1839) {
			// applyPreset passes these values back to class_3675.method_15981, so both sides must
			// use this same string form.
			snapshot.put(binding.method_1431(), binding.method_1428());
		}
		return snapshot;
	}

	// Field order here determines the JSON layout of the file.
	private static final class Data {
		String activePreset = DEFAULT_PRESET;
		LinkedHashMap<String, LinkedHashMap<String, String>> presets = new LinkedHashMap<>();
	}
}
