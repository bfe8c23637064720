// Stand-in for Minecraft 1.20.1's Random.
package net.minecraft;

public interface class_5819 {
	/**
	 * The seed is ignored, unlike Minecraft's Random.create, which seeds the generator.
	 */
	static class_5819 method_43049(long seed) { return new class_5819() {}; }
}
