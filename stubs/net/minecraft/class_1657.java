// Stand-in for Minecraft 1.20.1's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
	private final class_1799 mainHand;
	private final class_2350 facing;
	private final boolean allowModifyWorld;

	public class_1657(class_1799 mainHand, class_2350 facing, boolean allowModifyWorld) {
		this.mainHand = mainHand;
		this.facing = facing;
		this.allowModifyWorld = allowModifyWorld;
	}

	public class_1799 method_5998(class_1268 hand) {
		// Off hand always gives the empty stack here, unlike the game.
		return hand == class_1268.field_5808 ? mainHand : class_1799.field_8037;
	}

	public boolean method_7294() { return allowModifyWorld; }
	public class_2350 method_5735() { return facing; }
}
