package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

// Stand-in for Fabric API's ClientLifecycleEvents, not part of the mod.
public final class ClientLifecycleEvents {
	public static final Event<ClientStarted> CLIENT_STARTED = new Event<>();

	public interface ClientStarted {
		void onClientStarted(class_310 client);
	}

	public static final class Event<T> {
		public final List<T> listeners = new ArrayList<>();

		public void register(T listener) { this.listeners.add(listener); }
	}
}
