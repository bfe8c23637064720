// Stand-in for Minecraft 1.20.1's Direction.
package net.minecraft;

public enum class_2350 {
	field_11033("down", class_2351.field_11052, 0, -1, 0),
	field_11036("up", class_2351.field_11052, 0, 1, 0),
	field_11043("north", class_2351.field_11051, 0, 0, -1),
	field_11035("south", class_2351.field_11051, 0, 0, 1),
	field_11039("west", class_2351.field_11048, -1, 0, 0),
	field_11034("east", class_2351.field_11048, 1, 0, 0);

	private final String name;
	private final class_2351 axis;
	private final int x, y, z;

	class_2350(String name, class_2351 axis, int x, int y, int z) {
		this.name = name;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
	public class_2351 method_10166() { return axis; }
	public int method_10148() { return x; }
	public int method_10164() { return y; }
	public int method_10165() { return z; }
	@Override public String toString() { return name; }

	/** The direction nearest to the vector. */
	public static class_2350 method_10147(float x, float y, float z) {
		class_2350 nearest = field_11043;
		float best = Float.MIN_VALUE;
		for (class_2350 direction : values()) {
			float dot = x * direction.x + y * direction.y + z * direction.z;
			if (dot > best) {
				best = dot;
				nearest = direction;
			}
		}
		return nearest;
	}

	public enum class_2351 {
		field_11048, field_11052, field_11051;

		@Override public String toString() { return "xyz".substring(ordinal(), ordinal() + 1); }
	}
}
