// Stand-in for Minecraft 1.20.1's ShapeContext, named only as a parameter type.
package net.minecraft;

public interface class_3726 {}
