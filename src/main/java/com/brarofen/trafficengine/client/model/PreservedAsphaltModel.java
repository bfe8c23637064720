/*
 * Combines a base model's quads, always queried with a fixed base state, with detail quads from a
 * markings model. When paintedBase is set, each base quad is swapped for a copy retextured onto
 * paintedSprite, memoised in the supplied map. Unless fullPaint is set, markings quads with tint
 * index 1 follow. Rendering properties come from the markings model, except method_4711, which
 * reads the base.
 */
package com.brarofen.trafficengine.client.model;

import java.util.ArrayList;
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

public final class PreservedAsphaltModel implements class_1087 {
	/**
	 * Record equality covers all four fields, so keys built from the same models, state and flags
	 * are equal.
	 */
	public record CacheKey(class_1087 markings, class_2680 baseState, boolean paintedBase, boolean fullPaint) {}

	private final class_1087 markings;
	private final class_1087 base;
	private final class_2680 baseState;
	private final class_1058 paintedSprite;
	private final boolean paintedBase;
	private final boolean fullPaint;
	/**
	 * Supplied by the caller and filled lazily, so each base quad maps to one painted copy that
	 * later calls reuse.
	 */
	private final Map<class_777, class_777> paintedQuads;

	public PreservedAsphaltModel(class_1087 markings, class_1087 base, class_2680 baseState,
			class_1058 paintedSprite, boolean paintedBase, boolean fullPaint, Map<class_777, class_777> paintedQuads) {
		this.markings = markings;
		this.base = base;
		this.baseState = baseState;
		this.paintedSprite = paintedSprite;
		this.paintedBase = paintedBase;
		this.fullPaint = fullPaint;
		this.paintedQuads = paintedQuads;
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 direction, class_5819 random) {
		// The incoming state is used only for the markings query; base quads always come from
		// baseState.
		List<class_777> baseQuads = base.method_4707(baseState, direction, random);
		List<class_777> quads = new ArrayList<>(baseQuads.size() + 1);

		for (class_777 quad : baseQuads)
			quads.add(paintedBase ? paintedQuads.computeIfAbsent(quad, this::paintQuad) : quad);

		if (!fullPaint)
			for (class_777 quad : markings.method_4707(state, direction, random))
				// Keep only the markings' own detail quads (tint index 1).
				if (quad.method_3359() == 1)
					quads.add(quad);

		return quads;
	}

	private class_777 paintQuad(class_777 quad) {
		// Cloned so the source quad's vertex data is left unchanged.
		int[] data = quad.method_3357().clone();
		class_1058 original = quad.method_35788();
		int stride = data.length / 4;

		for (int vertex = 0; vertex < 4; ++vertex) {
			int offset = vertex * stride;
			float u = Float.intBitsToFloat(data[offset + 4]);
			float v = Float.intBitsToFloat(data[offset + 5]);
			// Maps u to a fraction of the original sprite's range, then onto the painted sprite's
			// range. A u halfway across the original gives localU 0.5 and lands halfway across the
			// painted sprite.
			float localU = (u - original.method_4594()) / (original.method_4577() - original.method_4594());
			float localV = (v - original.method_4593()) / (original.method_4575() - original.method_4593());
			data[offset + 4] = Float.floatToRawIntBits(paintedSprite.method_4594()
					+ localU * (paintedSprite.method_4577() - paintedSprite.method_4594()));
			data[offset + 5] = Float.floatToRawIntBits(paintedSprite.method_4593()
					+ localV * (paintedSprite.method_4575() - paintedSprite.method_4593()));
		}

		return new class_777(data, 0, quad.method_3358(), paintedSprite, quad.method_24874());
	}

	@Override public boolean method_4708() { return markings.method_4708(); }
	@Override public boolean method_4712() { return markings.method_4712(); }
	@Override public boolean method_24304() { return markings.method_24304(); }
	@Override public boolean method_4713() { return markings.method_4713(); }
	@Override public class_1058 method_4711() { return base.method_4711(); }
	@Override public class_809 method_4709() { return markings.method_4709(); }
	@Override public class_806 method_4710() { return markings.method_4710(); }
}
