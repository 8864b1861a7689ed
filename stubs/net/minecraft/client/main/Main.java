package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.impl.launch.knot.KnotClassLoader;
import net.minecraft.class_310;
import net.minecraft.class_6599;

// Stand-in for the game's main class: it calls the client entrypoints once a run, as Fabric does.
public class Main {
	static {
		KnotClassLoader.MOD.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(entrypoint -> {
			try {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	// Creates the client and fires CLIENT_STARTED.
	public static class_310 start() {
		class_310 client = new class_310();
		// This fires on every call; the real game fires it once per run.
		ClientLifecycleEvents.CLIENT_STARTED.listeners.forEach(listener -> listener.accept(client));
		return client;
	}

	// Opens Options > Controls > Key Binds and prints its widgets.
	public static void main(String[] args) {
		class_310 client = start();
		client.method_1507(new class_6599(null, client.field_1690));
		client.field_1755.children.forEach(System.out::println);
	}
}
