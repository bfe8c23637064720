// Stand-in for Minecraft 1.20.1's BlockPos, with its long form.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(method_10263 + direction.method_10148(), method_10264 + direction.method_10164(),
				method_10260 + direction.method_10165());
	}

	@Override public String toString() { return "(" + method_10263 + ", " + method_10264 + ", " + method_10260 + ")"; }

	public class_2338 method_10084() { return method_10093(class_2350.field_11036); }

	/** x and z in 26 bits each, y in the low 12. */
	public long method_10063() {
		return ((long) method_10263 & 0x3FFFFFF) << 38 | ((long) method_10260 & 0x3FFFFFF) << 12 | method_10264 & 0xFFF;
	}

	public static class_2338 method_10092(long packed) {
		return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}
}
