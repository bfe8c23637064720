package com.brarofen.trafficengine.block.data;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * A block that stands in a pole and may take attachments on some of its faces.
 */
public interface ITrafficPostLike {

    /**
     * face is a side of this block at pos, the one turned toward the asking block.
     */
    boolean canAttach(class_2680 state, class_2338 pos, class_2350 face);

    /**
     * A post-like block carries the pole through its top and bottom.
     */
    default boolean canConnect(class_2680 state, class_2350 face) {
        return face.method_10166() == class_2350.class_2351.field_11052;
    }
}
