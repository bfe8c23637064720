/*
 * Wraps a model by asking it once, at construction, for one state's unculled quads and for each
 * direction's quads, with a random seeded at 0, and storing clipped copies. Quad queries then
 * return these lists whatever state or random is passed in. Every other model property is read
 * from the wrapped model.
 */
package com.brarofen.trafficengine.client.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

/**
 * Wraps a bump model and caches its unculled and per-side quads, clipped
 * against the ground plane.
 */
public final class GroundedSpeedBumpModel implements class_1087 {
	private final class_1087 original;
	private final List<class_777> unculled;
	private final Map<class_2350, List<class_777>> sides = new EnumMap<>(class_2350.class);

	public GroundedSpeedBumpModel(class_1087 original, class_2680 state) {
		this.original = original;
		unculled = clip(original.method_4707(state, null, class_5819.method_43049(0L)));
		for (class_2350 direction : class_2350.values())
			sides.put(direction, clip(original.method_4707(state, direction, class_5819.method_43049(0L))));
	}

	/**
	 * Quads the clipper leaves alone come back as the same vertex array, so the original quad
	 * object is reused. Cut quads are rebuilt with its tint, face, sprite and final flag, and one
	 * input quad may yield several.
	 */
	private static List<class_777> clip(List<class_777> input) {
		List<class_777> output = new ArrayList<>(input.size());
		for (class_777 quad : input) {
			for (int[] data : GroundPlaneQuadClipper.clip(quad.method_3357()))
				output.add(data == quad.method_3357()
						? quad
						: new class_777(data, quad.method_3359(), quad.method_3358(),
								quad.method_35788(), quad.method_24874()));
		}
		return List.copyOf(output);
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 direction, class_5819 random) {
		// The constructor fills every direction key, so this lookup never misses.
		return direction == null ? unculled : sides.get(direction);
	}

	@Override public boolean method_4708() { return original.method_4708(); }
	@Override public boolean method_4712() { return original.method_4712(); }
	@Override public boolean method_24304() { return original.method_24304(); }
	@Override public boolean method_4713() { return original.method_4713(); }
	@Override public class_1058 method_4711() { return original.method_4711(); }
	@Override public class_809 method_4709() { return original.method_4709(); }
	@Override public class_806 method_4710() { return original.method_4710(); }
}
