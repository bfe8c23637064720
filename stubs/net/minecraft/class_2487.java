// Stand-in for Minecraft 1.20.1's NbtCompound, holding longs.
package net.minecraft;

import java.util.TreeMap;

public class class_2487 {
	private final TreeMap<String, Long> longs = new TreeMap<>();

	public void method_10544(String key, long value) { longs.put(key, value); }
	public long method_10537(String key) { return longs.getOrDefault(key, 0L); }
	public boolean method_10545(String key) { return longs.containsKey(key); }
	/**
	 * Prints a Java map, not the game's SNBT.
	 */
	@Override public String toString() { return longs.toString(); }
}
