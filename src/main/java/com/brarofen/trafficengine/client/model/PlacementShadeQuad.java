package com.brarofen.trafficengine.client.model;

import net.minecraft.class_2350;
import net.minecraft.class_777;

/**
 * A copy of a quad that carries the direction to shade it by.
 */
public final class PlacementShadeQuad extends class_777 {
	/**
	 * Direction to shade by, kept separately from the quad's own face.
	 */
	private final class_2350 shadeDirection;

	/**
	 * All other data, including the shade flag, comes from q.
	 */
	public PlacementShadeQuad(class_777 q, class_2350 shadeDirection) {
		super(q.method_3357(), q.method_3359(), q.method_3358(),
				q.method_35788(), q.method_24874());

		this.shadeDirection = shadeDirection;
	}

	public class_2350 getShadeDirection() {
		return shadeDirection;
	}
}
