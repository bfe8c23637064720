/*
 * Splits a packed quad into per-vertex int arrays, snaps near-zero heights to exactly zero, then
 * clips the four-point polygon against y >= 0 one edge at a time. The points that survive are
 * repacked as one quad, or as a fan of triangles, each stored as a quad with its last vertex
 * doubled.
 */
package com.brarofen.trafficengine.client.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Clips packed model quads against the y = 0 plane. A quad entirely below
 * the plane is dropped; a partially buried quad is cut at the plane.
 */
public final class GroundPlaneQuadClipper {

	private GroundPlaneQuadClipper() {}

	public static List<int[]> clip(int[] data) {
		int stride = data.length / 4;
		List<int[]> input = new ArrayList<>(4);
		boolean changed = false;

		for (int vertex = 0; vertex < 4; ++vertex) {
			int[] point = Arrays.copyOfRange(data, vertex * stride, (vertex + 1) * stride);
			float y = readY(point);
			// Snap near-zero rounding residue onto the plane first, then
			// remove genuinely buried geometry.
			if (y != 0.0F && Math.abs(y) < 1.0e-7F) {
				point[1] = Float.floatToRawIntBits(0.0F);
				changed = true;
			}
			if (readY(point) < 0.0F)
				changed = true;
			input.add(point);
		}

		// Untouched input comes back as the same array, so callers can spot the no-op by identity.
		if (!changed)
			return List.of(data);

		List<int[]> output = new ArrayList<>(5);
		int[] previous = input.get(input.size() - 1);

		// Edges run from previous to current, starting with the last-to-first edge; a crossing
		// adds the cut point before the inside endpoint.
		for (int[] current : input) {
			boolean previousInside = readY(previous) >= 0.0F;
			boolean currentInside = readY(current) >= 0.0F;

			if (previousInside != currentInside)
				output.add(intersection(previous, current));
			if (currentInside)
				output.add(current);

			previous = current;
		}

		// Fewer than three points means every vertex was buried. Three points become a quad with
		// the third vertex repeated. One buried corner yields five points, which the loop below
		// fans into three triangles.
		if (output.size() < 3)
			return List.of();
		if (output.size() <= 4)
			return List.of(pack(output.get(0), output.get(1), output.get(2),
					output.get(output.size() - 1)));

		List<int[]> triangles = new ArrayList<>();
		for (int vertex = 1; vertex < output.size() - 1; ++vertex)
			triangles.add(pack(output.get(0), output.get(vertex), output.get(vertex + 1),
					output.get(vertex + 1)));
		return List.copyOf(triangles);
	}

	private static int[] intersection(int[] a, int[] b) {
		int[] point = a.clone();
		// Only called when exactly one endpoint is buried, so the divisor is nonzero; ya = 0.5 and
		// yb = -0.5 give t = 0.5.
		float t = -readY(a) / (readY(b) - readY(a));

		for (int component : new int[] {0, 2, 4, 5})
			point[component] = Float.floatToRawIntBits(
					readFloat(a, component) + t * (readFloat(b, component) - readFloat(a, component)));
		// y is pinned to exactly zero rather than interpolated, so rounding leaves no residue
		// below the plane.
		point[1] = Float.floatToRawIntBits(0.0F);

		return point;
	}

	private static float readY(int[] vertex) {
		return readFloat(vertex, 1);
	}

	private static float readFloat(int[] vertex, int component) {
		return Float.intBitsToFloat(vertex[component]);
	}

	private static int[] pack(int[] a, int[] b, int[] c, int[] d) {
		int stride = a.length;
		int[] data = new int[stride * 4];
		int[][] vertices = {a, b, c, d};

		for (int vertex = 0; vertex < 4; ++vertex)
			System.arraycopy(vertices[vertex], 0, data, vertex * stride, stride);
		return data;
	}
}
