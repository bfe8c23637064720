/*
 * Builds the request button's block entity type once, bound to the button block from ModBlocks,
 * and exposes it through a supplier. register() adds it under the same id as the block.
 */
package com.brarofen.trafficengine.registry;

import com.brarofen.trafficengine.TrafficEngine;
import com.brarofen.trafficengine.block.entity.TrafficLightRequestButtonBlockEntity;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's block entity types; register() adds each under trafficengine:<name>.
 */
public final class ModBlockEntities {

    /**
     * Reading ModBlocks.TRAFFIC_LIGHT_REQUEST_BUTTON needs only ModBlocks' static fields to exist,
     * not their registration.
     */
    private static final class_2591<TrafficLightRequestButtonBlockEntity> TRAFFIC_LIGHT_REQUEST_BUTTON =
            class_2591.class_2592.method_20528(TrafficLightRequestButtonBlockEntity::new, ModBlocks.TRAFFIC_LIGHT_REQUEST_BUTTON.get()).method_11034(null);

    /**
     * Returns the instance already built above; the block entity constructor uses this.
     */
    public static final Supplier<class_2591<TrafficLightRequestButtonBlockEntity>> TRAFFIC_LIGHT_REQUEST_BUTTON_BLOCK_ENTITY = () -> TRAFFIC_LIGHT_REQUEST_BUTTON;

    private ModBlockEntities() {}

    public static void register() {
        // Registered under trafficengine:traffic_light_request_button, the id Example's job 1
        // looks up.
        class_2378.method_10230(class_7923.field_41181, new class_2960(TrafficEngine.MOD_ID, "traffic_light_request_button"), TRAFFIC_LIGHT_REQUEST_BUTTON);
    }
}
