// Stand-in for Minecraft 1.20.1's ModelOverrideList, named only as a type.
package net.minecraft;

public class class_806 {}
