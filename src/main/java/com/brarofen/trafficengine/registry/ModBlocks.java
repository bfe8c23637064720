/*
 * Each block is created once in a static field and put into BLOCKS under its name. register() then
 * walks BLOCKS in insertion order, registering both the block and a class_1747 block item for it
 * under trafficengine:<name>.
 */
package com.brarofen.trafficengine.registry;

import com.brarofen.trafficengine.TrafficEngine;
import com.brarofen.trafficengine.block.TrafficLightBlock;
import com.brarofen.trafficengine.block.TrafficLightRequestButtonBlock;
import com.brarofen.trafficengine.block.TrafficPoleBaseBlock;
import com.brarofen.trafficengine.block.TrafficSignPostBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's blocks; register() adds each, and a block item for it, under trafficengine:<name>.
 */
public final class ModBlocks {

    /**
     * Must be declared before the fields below, since their initializers call block() and would
     * find BLOCKS still null otherwise; LinkedHashMap keeps registration in declaration order.
     */
    private static final Map<String, class_2248> BLOCKS = new LinkedHashMap<>();

    /**
     * Example.place looks these names up and casts the registered item to class_1747.
     */
    public static final Supplier<class_2248> TRAFFIC_POLE_BASE = block("traffic_pole_base", new TrafficPoleBaseBlock());
    public static final Supplier<class_2248> TRAFFIC_SIGN_POST = block("traffic_sign_post", new TrafficSignPostBlock());
    public static final Supplier<class_2248> TRAFFIC_LIGHT_REQUEST_BUTTON = block("traffic_light_request_button", new TrafficLightRequestButtonBlock());
    public static final Supplier<class_2248> TRAFFIC_LIGHT = block("traffic_light", new TrafficLightBlock());

    private ModBlocks() {}

    private static Supplier<class_2248> block(String name, class_2248 block) {
        // A repeated name would replace the earlier map entry, so only the later block would be
        // registered.
        BLOCKS.put(name, block);
        // Every call returns the same block instance.
        return () -> block;
    }

    public static void register() {
        BLOCKS.forEach((name, block) -> {
            class_2960 id = new class_2960(TrafficEngine.MOD_ID, name);
            class_2378.method_10230(class_7923.field_41175, id, block);
            // Block and item share one id, and each item gets a fresh default
            // class_1792.class_1793.
            class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        });
    }
}
