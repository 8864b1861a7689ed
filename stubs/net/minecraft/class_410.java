package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

// Stand-in for Minecraft's ConfirmScreen.
public class class_410 extends class_437 {
	private final BooleanConsumer callback;
	public final class_2561 message;

	public class_410(BooleanConsumer callback, class_2561 title, class_2561 message) {
		super(title);
		this.callback = callback;
		this.message = message;
	}

	@Override
	protected void method_25426() {
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.yes"), button -> this.callback.accept(true)).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.no"), button -> this.callback.accept(false)).method_46431());
	}
}
