package com.brarofen.trafficengine.client.model;

import net.minecraft.class_777;

/**
 * A copy of a quad drawn at full brightness, without shading or ambient
 * occlusion.
 */
public final class EmissiveQuad extends class_777 {
	public static final float[] BRIGHTNESS = {1.0F, 1.0F, 1.0F, 1.0F};
	/**
	 * 15728880 is 0xF000F0, so sky and block light are both 240 in the packed int.
	 */
	public static final int[] LIGHT = {15728880, 15728880, 15728880, 15728880};

	public EmissiveQuad(class_777 q) {
		// The last argument is passed as false instead of the source quad's shade flag.
		super(q.method_3357().clone(), q.method_3359(), q.method_3358(),
				q.method_35788(), false);

		// The packed light int is `sky << 16 | block`; full light in both
		// makes the quad independent of the placed block's sampled light.
		int[] data = method_3357();
		// Stride is the number of ints per vertex. Slot 6 of each vertex holds the packed light.
		int stride = data.length / 4;

		for (int vertex = 0; vertex < 4; vertex++)
			data[vertex * stride + 6] = LIGHT[vertex];
	}

	/**
	 * Together with full light, this keeps ambient occlusion from darkening the quad.
	 */
	public boolean hasAmbientOcclusion() {
		return false;
	}
}
