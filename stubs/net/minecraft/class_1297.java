// Stand-in for Minecraft 1.20.1's Entity, named only as a type.
package net.minecraft;

public abstract class class_1297 {}
