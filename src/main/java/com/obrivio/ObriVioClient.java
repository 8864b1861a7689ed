/*
 * Registers a client-started callback that has PresetManager.load read or create the saved keybind
 * presets.
 */
package com.obrivio;

import com.obrivio.preset.PresetManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class ObriVioClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> PresetManager.load());
	}
}
