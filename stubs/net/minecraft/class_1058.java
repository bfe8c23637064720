// Stand-in for Minecraft 1.20.1's Sprite, as plain data.
package net.minecraft;

public record class_1058(float method_4594, float method_4593, float method_4577, float method_4575, float method_23842) {
	/** frame runs 0 to 16 across the sprite. */
	public float method_4580(double frame) { return (float) (method_4594 + (method_4577 - method_4594) * frame / 16.0); }
	public float method_4570(double frame) { return (float) (method_4593 + (method_4575 - method_4593) * frame / 16.0); }
}
