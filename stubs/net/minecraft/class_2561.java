package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.loader.impl.launch.knot.KnotClassLoader;

// Stand-in for Minecraft's Text, not part of the mod: its string is translated with the mod's en_us.json.
public class class_2561 {
	@SuppressWarnings("unchecked")
	private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(class_2561.class.getResourceAsStream(
			"/assets/" + KnotClassLoader.MOD.get("id").getAsString() + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);
	private final String key;
	private final Object[] args;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
	public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }
	@Override public String toString() { return this.args == null ? this.key : String.format(LANGUAGE.getOrDefault(this.key, this.key), this.args); }
}
