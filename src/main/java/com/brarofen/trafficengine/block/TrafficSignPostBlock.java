/*
 * A pole segment block whose state holds an AXIS, a base-support flag, a waterlogged flag and one
 * boolean for each side in class_2429.field_11329. When a neighbour changes, method_9559 sets only
 * that side's flag, to whether the neighbour is an ITrafficPostLike that accepts an attachment on
 * its face turned toward this post. Through canAttach a post accepts only its two faces along its
 * own AXIS, so two posts sharing an axis link up. Waterlogged states report a fluid from
 * method_9545 and schedule class_3612.field_15910 at their position on every neighbour update.
 */
package com.brarofen.trafficengine.block;

import com.brarofen.trafficengine.block.data.ITrafficPostLike;

import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

/**
 * Pole segment along AXIS. Each connection property records whether the post-like neighbour on
 * that side takes an attachment on the face turned to this post.
 */
public class TrafficSignPostBlock extends class_2248 implements class_3737, ITrafficPostLike {

    /**
     * The shared waterlogged property from class_2741, not a property made by this mod.
     */
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
    public static final class_2746 BASE_SUPPORT = class_2746.method_11825("base_support");

    public TrafficSignPostBlock() {
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(2.5f).method_9626(class_2498.field_11533).method_29292().method_22488());
        // Default state: dry, AXIS field_11052 (the axis ITrafficPostLike.canConnect treats as top
        // and bottom), no base support.
        class_2680 state = field_10647.method_11664().method_11657(WATERLOGGED, false).method_11657(AXIS, class_2350.class_2351.field_11052).method_11657(BASE_SUPPORT, false);
        // Every property added in method_9515 needs a value here, so this loop walks the same map
        // values that method_9515 registers; the two must stay in step.
        for (class_2746 connection : class_2429.field_11329.values()) {
            state = state.method_11657(connection, false);
        }
        method_9590(state);
    }

    @Override
    public class_2680 method_9559(class_2680 pState, class_2350 pDirection, class_2680 pNeighborState, class_1936 pLevel, class_2338 pCurrentPos, class_2338 pNeighborPos) {
        // Only waterlogged states schedule the fluid; dry posts skip it.
        if (pState.method_11654(WATERLOGGED)) {
            pLevel.method_39281(pCurrentPos, class_3612.field_15910, class_3612.field_15910.method_15789(pLevel));
        }
        // A neighbour that is not ITrafficPostLike yields false; otherwise it is asked about the
        // opposite of pDirection, its own face turned to this post, so a post above is asked about
        // its bottom face.
        boolean attached = pNeighborState.method_26204() instanceof ITrafficPostLike post
                && post.canAttach(pNeighborState, pNeighborPos, pDirection.method_10153());
        // Only the flag for pDirection is rewritten; the flags for the other sides keep their
        // earlier values.
        return pState.method_11657(class_2429.field_11329.get(pDirection), attached);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports field_15910.method_15729(false); any other state falls back
        // to the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * The position is not used, and canConnect is not overridden, so it keeps the interface's
     * vertical-only default whatever AXIS holds.
     */
    @Override
    public boolean canAttach(class_2680 state, class_2338 pos, class_2350 face) {
        // Only the two faces along AXIS continue the pole.
        return face.method_10166() == state.method_11654(AXIS);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // These properties must match those the constructor gives values to.
        pBuilder.method_11667(WATERLOGGED, AXIS, BASE_SUPPORT);
        pBuilder.method_11667(class_2429.field_11329.values().toArray(new class_2746[0]));
    }
}
