/*
 * Fabric-side parts of the road stroke models. refresh makes the world run method_8413 at a block
 * entity's position with identical old and new states. wrap puts a Model around a baked model:
 * during block rendering, the Model reads the float[] render attachment at the position and passes
 * it, one side at a time, to decorate together with the original model's quads, then emits each
 * quad decorate returns.
 */
package com.brarofen.trafficengine.client.model.fabric;

import com.brarofen.trafficengine.client.model.RoadStrokeBakedModel;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/**
 * Fabric side of RoadStrokeModels.
 */
public final class RoadStrokeModelsImpl {
	/**
	 * Holds only static methods.
	 */
	private RoadStrokeModelsImpl() {}

	public static void refresh(class_2586 entity) {
		class_1937 world = entity.method_10997();
		// A block entity that is not in a world is left alone; JobsTest expects this to throw
		// nothing.
		if (world == null)
			return;
		class_2680 state = world.method_8320(entity.method_11016());
		// Old and new state are the same object, so the state stays unchanged and only the update
		// with class_2248.field_31030 happens.
		world.method_8413(entity.method_11016(), state, state, class_2248.field_31030);
	}

	public static class_1087 wrap(class_1087 original, class_1058 white) {
		return new Model(original, white);
	}

	/**
	 * Takes the stroke mesh that the block entity hands the renderer as its render attachment.
	 */
	private static final class Model extends RoadStrokeBakedModel implements FabricBakedModel {
		private Model(class_1087 original, class_1058 white) {
			super(original, white);
		}

		@Override
		public boolean isVanillaAdapter() {
			// False tells the Fabric renderer to call emitBlockQuads instead of reading vanilla
			// quads directly.
			return false;
		}

		@Override
		public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
				Supplier<class_5819> randomSupplier, RenderContext context) {
			// The cast requires the block view to be a RenderAttachedBlockView.
			Object attachment = ((RenderAttachedBlockView) blockView).getBlockEntityRenderAttachment(pos);
			// Any attachment that is not a float[], null included, passes null strokes to
			// decorate; Example's bare road relies on this.
			float[] strokes = attachment instanceof float[] mesh ? mesh : null;
			QuadEmitter emitter = context.getEmitter();
			// Index -1 is the unculled pass.
			for (int index = -1; index < 6; ++index) {
				// Seven passes: side null first, then class_2350.values() in order for indices 0
				// to 5.
				class_2350 side = index < 0 ? null : class_2350.values()[index];
				// Each decorated quad is emitted with a null material and the current side as its
				// cull face.
				for (class_777 quad : decorate(original.method_4707(state, side, randomSupplier.get()), state, side, strokes))
					emitter.fromVanilla(quad, null, side).emit();
			}
		}
	}
}
