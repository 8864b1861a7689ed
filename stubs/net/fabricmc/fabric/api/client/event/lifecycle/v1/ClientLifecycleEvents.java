/*
 * The list of listeners is public; Fabric's Event dispatches through invoker().
 */
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;

// Stand-in for Fabric API's ClientLifecycleEvents.
public final class ClientLifecycleEvents {
	public static final Event<Consumer<class_310>> CLIENT_STARTED = new Event<>();

	public static final class Event<T> {
		public final List<T> listeners = new ArrayList<>();

		public void register(T listener) { this.listeners.add(listener); }
	}
}
