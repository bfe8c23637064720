/*
 * Static entry points marked @ExpectPlatform. As written, refresh passes its entity, and wrap
 * passes the model and white sprite, straight to the matching methods of RoadStrokeModelsImpl.
 */
package com.brarofen.trafficengine.client.model;

import com.brarofen.trafficengine.client.model.fabric.RoadStrokeModelsImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2586;

public final class RoadStrokeModels {
	private RoadStrokeModels() {}

	@ExpectPlatform
	public static void refresh(class_2586 entity) {
		RoadStrokeModelsImpl.refresh(entity);
	}

	@ExpectPlatform
	public static class_1087 wrap(class_1087 original, class_1058 white) {
		return RoadStrokeModelsImpl.wrap(original, white);
	}
}
