/*
 * A short plinth for the foot of a traffic pole, which shows a raised stub and collar when a
 * pole-like block stands on it. CONNECTED is worked out by hasPole from the block above, both on
 * placement and on every update from above, and decides the outline and collision shape. Clicking
 * it with an item from the wrench tag swaps the block for a traffic sign post flagged with base
 * support, keeping its water and recomputing that post's connections from all six neighbors.
 * Waterlogging follows the usual pattern.
 */
package com.brarofen.trafficengine.block;

import com.brarofen.trafficengine.block.data.ITrafficPostLike;
import com.brarofen.trafficengine.registry.ModBlocks;
import com.brarofen.trafficengine.registry.ModItemTags;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class TrafficPoleBaseBlock extends class_2248 implements class_3737, ITrafficPostLike {

    public static final class_2746 CONNECTED = class_2746.method_11825("connected");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * The plain base is 8 wide and 6 high; the mounted shape stacks a 4.5-wide collar up to 7.5, a
     * 3-wide step up to 9, and a 2-wide pole up to the full 16.
     */
    private static final class_265 BASE = class_2248.method_9541(4, 0, 4, 12, 6, 12);
    private static final class_265 MOUNTED = class_259.method_17786(
                    BASE,
                    class_2248.method_9541(5.75, 6, 5.75, 10.25, 7.5, 10.25),
                    class_2248.method_9541(6.5, 7.5, 6.5, 9.5, 9, 9.5),
                    class_2248.method_9541( 7, 9, 7, 9, 16, 9)
                    );

    public TrafficPoleBaseBlock() {
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(2.5f).method_9626(class_2498.field_11533).method_29292().method_22488());
        method_9590(field_10647.method_11664().method_11657(CONNECTED, false).method_11657(WATERLOGGED, false));
    }

    // ********************
    // * Pole Conversion  *
    // ********************

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        // Check if player is using wrench
        if (!player.method_5998(hand).method_31573(ModItemTags.WRENCHES)) {
            // Anything but a wrench ends the click here, with no state change.
            return class_1269.field_5811;
        }

        // Both the player check and the level check for this position must pass; otherwise the
        // click is refused.
        if (player.method_7294() && level.method_8505(player, pos)) {
            // The block swap and sound happen only where field_9236 is false; the other side just
            // returns the result.
            if (!level.field_9236) {
                // Create a new Post
                class_2680 newState = ModBlocks.TRAFFIC_SIGN_POST.get().method_9564()
                        .method_11657(TrafficSignPostBlock.WATERLOGGED, state.method_11654(WATERLOGGED))
                        .method_11657(TrafficSignPostBlock.BASE_SUPPORT, true);

                // Update connected state
                for (class_2350 dir : class_2350.values()) {
                    // Each of the six neighbors is fed through the new post state's
                    // neighbor-update logic, so the post starts with connections that match what
                    // is around it rather than its defaults.
                    class_2338 neighborPos = pos.method_10093(dir);
                    class_2680 neighborState = level.method_8320(neighborPos);
                    newState = newState.method_26191(dir, neighborState, level, pos, neighborPos);
                }

                level.method_8501(pos, newState);
                level.method_8396(null, pos, class_3417.field_14762, class_3419.field_15245, 0.30F, 0.80F);
            }

            // The result depends on field_9236, so the two sides of the same click get different
            // results.
            return class_1269.method_29236(level.field_9236);
        } else {
            return class_1269.field_5814;
        }
    }

    // **********************
    // * Block Properties  *
    // *********************
    static boolean hasPole(class_2680 pState) {
        // A sign post counts as a pole only when its AXIS is vertical; a sideways post above
        // leaves the base unconnected.
        if (pState.method_26204() instanceof TrafficSignPostBlock) {
            return pState.method_11654(TrafficSignPostBlock.AXIS) == class_2350.class_2351.field_11052;
        }
        // Other post-like blocks count when they connect on their lower face; another pole base
        // returns false here, since its canConnect accepts only the upper face.
        if (pState.method_26204() instanceof ITrafficPostLike post) {
            return post.canConnect(pState, class_2350.field_11033);
        }
        return false;
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        class_2338 blockpos = pContext.method_8037();
        class_1937 level = pContext.method_8045();
        // Only the block directly above decides CONNECTED at placement.
        boolean connected = hasPole(level.method_8320(blockpos.method_10084()));
        boolean isWater = level.method_8316(blockpos).method_15772() == class_3612.field_15910;
        return this.method_9564().method_11657(CONNECTED, connected).method_11657(WATERLOGGED, isWater);
    }

    @Override
    public class_2680 method_9559(class_2680 pState, class_2350 pDirection, class_2680 pNeighborState, class_1936 pLevel, class_2338 pCurrentPos, class_2338 pNeighborPos) {
        if (pState.method_11654(WATERLOGGED)) {
            pLevel.method_39281(pCurrentPos, class_3612.field_15910, class_3612.field_15910.method_15789(pLevel));
        }
        // Only updates from the block above change CONNECTED; updates from other sides return the
        // state unchanged.
        return pDirection == class_2350.field_11036 ? pState.method_11657(CONNECTED, hasPole(pNeighborState)) : pState;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public boolean canConnect(class_2680 state, class_2350 face) {
        // The base accepts a connection only on its top face, matching what hasPole asks of the
        // block below a pole.
        return face == class_2350.field_11036;
    }

    @Override
    public boolean canAttach(class_2680 state, class_2338 pos, class_2350 face) {
        // Pole can only connect to the top of the pole.
        return face == class_2350.field_11036;
    }

    // ********************
    // * Block Rendering  *
    // ********************
    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // The shape follows CONNECTED alone, so a stale flag shows the wrong shape until the block
        // above is updated.
        return pState.method_11654(CONNECTED) ? MOUNTED : BASE;
    }

    @Override
    public class_265 method_9549(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext) {
        // Collision uses the same shape as the outline, so the stub and collar are solid when
        // mounted.
        return method_9530(pState, pLevel, pPos, pContext);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // Only these two properties are registered, which are the two the constructor sets.
        pBuilder.method_11667(CONNECTED, WATERLOGGED);
    }
}
