/*
 * Mod entry point: on initialization it registers the mod's blocks with their block items, then
 * the request button's block entity type.
 */
package com.brarofen.trafficengine;

import com.brarofen.trafficengine.registry.ModBlockEntities;
import com.brarofen.trafficengine.registry.ModBlocks;

import net.fabricmc.api.ModInitializer;

public class TrafficEngine implements ModInitializer {

    public static final String MOD_ID = "trafficengine";

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModBlockEntities.register();
    }
}
