package com.brarofen.trafficengine.registry;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public final class ModItemTags {

    /**
     * Items that convert a traffic pole base into a sign post.
     */
    public static final class_6862<class_1792> WRENCHES = class_6862.method_40092(class_7923.field_41178.method_30517(), new class_2960("c", "wrenches"));

    private ModItemTags() {}
}
