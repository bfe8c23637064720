// Stand-in for Minecraft 1.20.1's Registries.
package net.minecraft;

/**
 * Unlike Minecraft, this stub registers no vanilla entries in these registries; each is built from
 * its identifier alone.
 */
public class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2378<>(new class_2960("minecraft", "block"));
	public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("minecraft", "item"));
	public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(new class_2960("minecraft", "block_entity_type"));
}
