package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

// Stand-in for Fabric Loader's class loader, not part of the mod. Set as the JVM's system class loader,
// it defines the classes compiled here (game and Fabric stand-ins, mod, tests) through the real Mixin
// library, booted on first use; the loader and the libraries come from its parent.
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
			URL url = getParent().getResource(name.replace('.', '/') + ".class");
			if (loaded != null || url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")) {
				return loaded != null ? loaded : super.loadClass(name, resolve);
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
		try {
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
