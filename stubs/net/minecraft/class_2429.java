// Stand-in for Minecraft 1.20.1's ConnectingBlock.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_2429 {
	public static final Map<class_2350, class_2746> field_11329 = new EnumMap<>(class_2350.class);

	static {
		for (class_2350 direction : class_2350.values())
			field_11329.put(direction, class_2746.method_11825(direction.toString()));
	}
}
