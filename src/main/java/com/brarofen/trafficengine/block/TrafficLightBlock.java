package com.brarofen.trafficengine.block;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Traffic light that a request button links to. A granted request keeps it GREEN for
 * GREEN_DURATION ticks.
 */
public class TrafficLightBlock extends class_2248 {

    public static final class_2746 GREEN = class_2746.method_11825("green");

    private static final int GREEN_DURATION = 100;

    public TrafficLightBlock() {
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(2.5f).method_9626(class_2498.field_11533).method_29292().method_22488());
        // The default state is not green.
        method_9590(field_10647.method_11664().method_11657(GREEN, false));
    }

    /**
     * Turns the light green and schedules its return; a light that is green already refuses.
     */
    public boolean request(class_1937 level, class_2338 pos, class_2680 state) {
        // A green light refuses, so a second request cannot restart a green spell that is already
        // running.
        if (state.method_11654(GREEN)) {
            return false;
        }
        level.method_8501(pos, state.method_11657(GREEN, true));
        // The scheduled tick runs method_9588 below, which sets GREEN back to false.
        level.method_39279(pos, this, GREEN_DURATION);
        return true;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // This clears GREEN on any scheduled tick, whatever scheduled it.
        level.method_8501(pos, state.method_11657(GREEN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(GREEN);
    }
}
