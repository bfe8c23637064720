// Stand-in for Minecraft 1.20.1's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
	}

	public class_2248 method_7711() { return block; }

	public class_1269 method_7712(class_1750 context) {
		// Unlike the game: no placement checks, sound or stack shrink.
		class_2680 state = block.method_9605(context);
		context.method_8045().method_8501(context.method_8037(), state);
		return class_1269.method_29236(context.method_8045().field_9236);
	}
}
