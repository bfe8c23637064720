// Stand-in for Minecraft 1.20.1's ActionResult.
package net.minecraft;

import java.util.List;

public enum class_1269 {
	field_5812, field_21466, field_5811, field_5814;

	@Override public String toString() { return List.of("SUCCESS", "CONSUME", "PASS", "FAIL").get(ordinal()); }

	public static class_1269 method_29236(boolean swingHand) {
		return swingHand ? field_5812 : field_21466;
	}
}
