// Stand-in for Minecraft 1.20.1's SoundEvents.
package net.minecraft;

public class class_3417 {
	/**
	 * Ids here are just field names.
	 */
	public static final class_3414 field_14988 = new class_3414("field_14988");
	public static final class_3414 field_15100 = new class_3414("field_15100");
	public static final class_3414 field_14762 = new class_3414("field_14762");
}
