/*
 * Abstract wrapper whose decorate step drops a list's tint-1 quads and, for the unculled list
 * only, appends quads baked from a stroke mesh. A mesh holds twelve floats per face, four xyz
 * corners. Each face becomes a white-sprite quad with a computed normal and an eight-int vertex
 * stride.
 */
package com.brarofen.trafficengine.client.model;

import com.brarofen.trafficengine.item.RoadMarkingMesh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

/**
 * Wraps a block model and appends baked marking quads built from a flat
 * vertex mesh, replacing the model's own marking quads (tint index 1).
 */
public abstract class RoadStrokeBakedModel implements class_1087 {
	protected final class_1087 original;
	private final class_1058 white;
	/**
	 * WeakHashMap keys arrays by identity, since arrays do not override equals, and drops an entry
	 * once its array is unreachable. Access is synchronized because the map is not thread-safe.
	 */
	private final Map<float[], List<class_777>> meshes = new WeakHashMap<>();

	protected RoadStrokeBakedModel(class_1087 original, class_1058 white) {
		this.original = original;
		this.white = white;
	}

	protected List<class_777> decorate(List<class_777> base, class_2680 state, class_2350 side, float[] strokes) {
		if (strokes == null || strokes.length == 0)
			return base;

		List<class_777> quads = new ArrayList<>(base.size() + strokes.length / 12);
		for (class_777 quad : base)
			if (quad.method_3359() != 1)
				quads.add(quad);

		if (side == null)
			synchronized (meshes) {
				// this::bake resolves to the one-argument overload, so cached meshes are baked
				// without the shell step.
				quads.addAll(meshes.computeIfAbsent(strokes, this::bake));
			}
		return quads;
	}

	/**
	 * Bakes a marking mesh, first turning it into its shell when it belongs
	 * to a speed bump.
	 */
	public List<class_777> bake(float[] mesh, boolean speedBump) {
		return bake(speedBump ? RoadMarkingMesh.shell(mesh, new float[4]) : mesh);
	}

	public List<class_777> bake(float[] mesh) {
		List<class_777> quads = new ArrayList<>();
		// Trailing floats short of a full face are ignored: a 30-float mesh gives faces at 0 and
		// 12.
		for (int q = 0; q + 11 < mesh.length; q += 12) {
			float[] face = Arrays.copyOfRange(mesh, q, q + 12);
			float x0 = face[3] - face[0], y0 = face[4] - face[1], z0 = face[5] - face[2];
			float x1 = face[6] - face[0], y1 = face[7] - face[1], z1 = face[8] - face[2];
			float x2 = face[9] - face[0], y2 = face[10] - face[1], z2 = face[11] - face[2];
			// The sum of the cross products of edges 0-1 with 0-2 and 0-2 with 0-3 is twice the
			// area vector of the two fan triangles.
			float nx = y0 * z1 - z0 * y1 + y1 * z2 - z1 * y2;
			float ny = z0 * x1 - x0 * z1 + z1 * x2 - x1 * z2;
			float nz = x0 * y1 - y0 * x1 + x1 * y2 - y1 * x2;
			quads.add(quad(face, class_2350.method_10147(nx, ny, nz)));
		}
		return List.copyOf(quads);
	}

	private class_777 quad(float[] face, class_2350 normal) {
		int[] data = new int[32];
		for (int vertex = 0; vertex < 4; ++vertex) {
			int offset = vertex * 8;
			int xyz = vertex * 3;
			float x = face[xyz], y = face[xyz + 1], z = face[xyz + 2];
			data[offset] = Float.floatToRawIntBits(x);
			data[offset + 1] = Float.floatToRawIntBits(y);
			data[offset + 2] = Float.floatToRawIntBits(z);
			data[offset + 3] = -1;
			// Texture coordinates are projected from position: faces on the class_2351.field_11048
			// axis take u from z, and the field_11036 face takes v from z.
			float u = normal.method_10166() == class_2350.class_2351.field_11048 ? z : x;
			float v = normal == class_2350.field_11036 ? z : y;
			// Pull the clamped UVs toward the sprite centre by its shrink
			// ratio so sampling stays off the sprite's border.
			float edge = white.method_23842();
			// With a shrink ratio of 0.1, a clamped u of 1 becomes 0.5 + 0.5 * 0.9 = 0.95.
			u = 0.5F + (Math.max(0.0F, Math.min(1.0F, u)) - 0.5F) * (1.0F - edge);
			v = 0.5F + (Math.max(0.0F, Math.min(1.0F, v)) - 0.5F) * (1.0F - edge);
			data[offset + 4] = Float.floatToRawIntBits(white.method_4580(u * 16.0F));
			data[offset + 5] = Float.floatToRawIntBits(white.method_4570(v * 16.0F));
			// Each normal component times 127 is kept as its low byte, so -1 packs as 0x81 and 1
			// as 0x7F, in bits 0, 8 and 16.
			data[offset + 7] = (normal.method_10148() * 127 & 255) | (normal.method_10164() * 127 & 255) << 8
					| (normal.method_10165() * 127 & 255) << 16;
		}
		// Tint index 1 matches what decorate filters out, so baked quads take the place of the
		// model's own markings.
		return new class_777(data, 1, normal, white, true);
	}

	@Override public List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random) {
		return original.method_4707(state, side, random);
	}

	@Override public boolean method_4708() { return original.method_4708(); }
	@Override public boolean method_4712() { return original.method_4712(); }
	@Override public boolean method_24304() { return original.method_24304(); }
	@Override public boolean method_4713() { return false; }
	@Override public class_1058 method_4711() { return original.method_4711(); }
	@Override public class_809 method_4709() { return original.method_4709(); }
	@Override public class_806 method_4710() { return original.method_4710(); }
}
