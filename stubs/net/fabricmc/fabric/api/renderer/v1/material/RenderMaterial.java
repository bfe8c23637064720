// Stand-in for Fabric API's RenderMaterial, named only as a type.
package net.fabricmc.fabric.api.renderer.v1.material;

public interface RenderMaterial {}
