// Stand-in for Minecraft 1.20.1's ItemPlacementContext: places beside the face that was hit.
package net.minecraft;

public record class_1750(class_1937 method_8045, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
	/**
	 * Unlike the game, this never places into a replaceable block that was hit.
	 */
	public class_2338 method_8037() { return hit.method_17777().method_10093(hit.method_17780()); }
	public class_2350 method_8042() { return player == null ? class_2350.field_11043 : player.method_5735(); }
}
