package net.minecraft;

// Stand-in for Minecraft's GameOptionsScreen, not part of the mod.
public class class_4667 extends class_437 {
	protected final class_437 field_21335;
	protected final class_315 field_21336;

	public class_4667(class_437 parent, class_315 options, class_2561 title) {
		super(title);
		this.field_21335 = parent;
		this.field_21336 = options;
	}

	@Override
	protected void method_25426() {
		method_31387();
		method_48640();
	}

	protected void method_31387() {}
	@Override public void method_25419() { this.field_22787.method_1507(this.field_21335); }
}
