package net.minecraft;

// Stand-in for Minecraft's widgets.
public class class_8021 {
	public int x;
	public int y;
	public int width;
	public int height;
	public class_2561 message;

	public void method_46421(int x) { this.x = x; }
	public void method_46419(int y) { this.y = y; }
	public int method_25368() { return this.width; }
	public void method_25355(class_2561 message) { this.message = message; }

	@Override
	public String toString() {
		return this.message + " at " + this.x + "," + this.y + ", " + this.width + " wide";
	}
}
