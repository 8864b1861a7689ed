package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

// Stand-in for Fabric Loader's class loader: it defines the classes built here through Mixin.
public class KnotClassLoader extends ClassLoader {
	public static final JsonObject MOD = JsonParser.parseReader(
			new InputStreamReader(KnotClassLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	static IMixinTransformer transformer;

	public KnotClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			URL url = getParent().getResource(name.replace('.', '/') + ".class");
			// Only classes read from directories pass through Mixin here, and jar classes go to
			// the parent, whereas Fabric's Knot also transforms classes from the game and mod
			// jars.
			if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")) {
				return super.loadClass(name, resolve);
			}
			if (transformer == null) {
				bootMixin();
			}
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private static void bootMixin() {
		MixinBootstrap.init();
		MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinServiceKnot.phases.accept(MixinEnvironment.Phase.INIT);
		MixinServiceKnot.phases.accept(MixinEnvironment.Phase.DEFAULT);
	}
}
