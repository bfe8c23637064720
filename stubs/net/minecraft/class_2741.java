// Stand-in for Minecraft 1.20.1's Properties.
package net.minecraft;

import java.util.List;

public class class_2741 {
	public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
	public static final class_2754<class_2350.class_2351> field_12496 =
			new class_2754<>("axis", List.of(class_2350.class_2351.values()));
}
