package com.brarofen.trafficengine.item;

import java.util.Arrays;

/**
 * Marking meshes: flat runs of faces, 12 floats each (four xyz vertices).
 */
public final class RoadMarkingMesh {
	/**
	 * How far a shell face stands off the surface it lies on.
	 */
	private static final float LIFT = 0.001F;

	private RoadMarkingMesh() {}

	/**
	 * Returns a copy of the mesh's whole faces, each moved LIFT along its own unit normal, so that
	 * markings sit just above a speed bump's faces. The normal is worked out in normal as x, y, z
	 * and length; a face with no area is copied as it is. Trailing floats short of a face are
	 * dropped.
	 */
	public static float[] shell(float[] mesh, float[] normal) {
		// The length is cut to whole faces, so a 26-float mesh gives 24 floats. The input array is
		// never written.
		float[] shell = Arrays.copyOf(mesh, mesh.length - mesh.length % 12);
		// normal must hold at least four floats. It is scratch space and ends up holding the last
		// face's values.
		for (int q = 0; q < shell.length; q += 12) {
			// The cross product of the diagonals v0->v2 and v1->v3 equals the sum of the two
			// triangle cross products that RoadStrokeBakedModel.bake takes.
			float ax = shell[q + 6] - shell[q], ay = shell[q + 7] - shell[q + 1], az = shell[q + 8] - shell[q + 2];
			float bx = shell[q + 9] - shell[q + 3], by = shell[q + 10] - shell[q + 4], bz = shell[q + 11] - shell[q + 5];
			normal[0] = ay * bz - az * by;
			normal[1] = az * bx - ax * bz;
			normal[2] = ax * by - ay * bx;
			// For a planar quad, this length is twice the face's area.
			normal[3] = (float) Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]);
			// A zero length means no area, and dividing by it would give NaN.
			if (normal[3] == 0.0F)
				continue;
			for (int vertex = q; vertex < q + 12; vertex += 3)
				for (int axis = 0; axis < 3; ++axis)
					shell[vertex + axis] += normal[axis] / normal[3] * LIFT;
		}
		return shell;
	}
}
