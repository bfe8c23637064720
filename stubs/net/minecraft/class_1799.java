// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(new class_1792(new class_1792.class_1793()));
	private final class_1792 item;

	public class_1799(class_1792 item) { this.item = item; }

	public boolean method_31573(class_6862<class_1792> tag) {
		return class_7923.field_41178.isInTag(tag, item);
	}
}
