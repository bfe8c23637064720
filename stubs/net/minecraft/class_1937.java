// Stand-in for Minecraft 1.20.1's World.
package net.minecraft;

public abstract class class_1937 implements class_1936 {
	public final boolean field_9236;

	protected class_1937(boolean isClient) { this.field_9236 = isClient; }

	public abstract boolean method_8501(class_2338 pos, class_2680 state);
	public abstract boolean method_8505(class_1657 player, class_2338 pos);
	public abstract void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags);
}
