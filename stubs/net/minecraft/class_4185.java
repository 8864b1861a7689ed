package net.minecraft;

// Stand-in for Minecraft's ButtonWidget.
public class class_4185 extends class_8021 {
	private class_4241 action;

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class_7840 method_46430(class_2561 message, class_4241 action) {
		class_7840 builder = new class_7840();
		builder.button.message = message;
		builder.button.action = action;
		return builder.method_46434(0, 0, 150, 20);
	}

	public void press() { this.action.onPress(this); }

	public static class class_7840 {
		private final class_4185 button = new class_4185();

		public class_7840 method_46432(int width) { this.button.width = width; return this; }
		public class_4185 method_46431() { return this.button; }

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.button.x = x;
			this.button.y = y;
			this.button.height = height;
			return method_46432(width);
		}
	}
}
