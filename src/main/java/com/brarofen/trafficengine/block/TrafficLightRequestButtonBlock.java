/*
 * A wall-style request button that sits on a traffic pole and, when its face is clicked, asks a
 * linked traffic light to activate. A click on the button face sets POWERED, plays a click and
 * schedules a block tick after PRESS_DURATION. When that tick runs, the block entity decides
 * whether the link is valid and whether the light accepted the request, and the state becomes
 * ACTIVATED or plain unpressed. FACING picks the outline shape and the face that counts as the
 * button; the other faces stay open for post attachments through canAttach. WATERLOGGED follows
 * the usual water handling for placement, neighbor updates and fluid state.
 */
package com.brarofen.trafficengine.block;

import com.brarofen.trafficengine.block.data.ITrafficPostLike;
import com.brarofen.trafficengine.block.entity.TrafficLightRequestButtonBlockEntity;
import com.brarofen.trafficengine.registry.ModBlockEntities;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5712;
import net.minecraft.class_5819;

public class TrafficLightRequestButtonBlock extends class_2237 implements class_3737, ITrafficPostLike {


    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Delay handed to the scheduled tick in press, so the pressed look lasts this long before the
     * tick releases the button and asks the light to activate.
     */
    private static final int PRESS_DURATION = 30;

    /**
     * Shapes use 0 to 16 block units: a 2x16x2 pole in the middle, and each facing adds a 6 wide,
     * 9 high (y 1 to 10), 5 deep box on that side, which is the box isProperHit tests against.
     */
    public static final class_265 SHAPE_COMMON = class_2248.method_9541(7, 0, 7, 9, 16, 9);
    public static final class_265 SHAPE_NORTH = class_259.method_1084(class_2248.method_9541(5, 1, 3, 11, 10, 8), SHAPE_COMMON);
    public static final class_265 SHAPE_SOUTH = class_259.method_1084(class_2248.method_9541(5, 1, 8, 11, 10, 13), SHAPE_COMMON);
    public static final class_265 SHAPE_EAST = class_259.method_1084(class_2248.method_9541(8, 1, 5, 13, 10, 11), SHAPE_COMMON);
    public static final class_265 SHAPE_WEST = class_259.method_1084(class_2248.method_9541(3, 1, 5, 8, 10, 11), SHAPE_COMMON);

    public TrafficLightRequestButtonBlock() {
        super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(2f).method_29292().method_9626(class_2498.field_11533));
        // A new block starts facing north, unpressed, not activated and dry; placement replaces
        // FACING and WATERLOGGED.
        this.method_9590((this.field_10647.method_11664())
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(ACTIVATED, false)
                .method_11657(WATERLOGGED, false));
    }

    // *********************
    // * Block Properties  *
    // *********************

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Picks the combined pole-and-button shape for the facing; any other value falls back to
        // the bare pole.
        switch(state.method_11654(FACING)) {
            case field_11043:
                return SHAPE_NORTH;
            case field_11035:
                return SHAPE_SOUTH;
            case field_11034:
                return SHAPE_EAST;
            case field_11039:
                return SHAPE_WEST;
            default:
                return SHAPE_COMMON;
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Both a pressed and an activated button refuse the click, so a second press can't stack
        // ticks or re-send the request.
        if (state.method_11654(POWERED) || state.method_11654(ACTIVATED)) {
            return class_1269.field_5814;
        } else {
            class_2350 direction = hit.method_17780();
            class_2338 blockpos = hit.method_17777();
            // The hit height inside the block is the hit point's y minus the block's y; a click at
            // y 64.5 on a block at y 64 gives 0.5, which is inside the button box.
            if (this.isProperHit(state, direction, hit.method_17784().field_1351 - blockpos.method_10264())) {

                // If we get here, we know that we hit the button face and not the pole.
                press(state, level, pos);
                // The game event names the player as its source, unlike the release event in the
                // tick, which has none.
                level.method_33596(player, class_5712.field_28174, pos);
                return class_1269.field_5812;

            } else {
                return class_1269.field_5814;
            }
        }
    }

    /**
     * A hit counts only on the side FACING points to, and only between 0.0625 and 0.625 of the
     * block's height (1/16 to 10/16, the button box), both ends included; 0.8 would be the pole
     * above the button.
     */
    private boolean isProperHit(class_2680 state, class_2350 pDirection, double pDistanceY) {
        if (pDirection != state.method_11654(FACING)) {
            return false;
        } else {
            return !(pDistanceY > 0.625D) && !(pDistanceY < 0.0625D);
        }
    }

    /**
     * Public, so other code can press the button without a click; it sets only POWERED, and
     * ACTIVATED is decided later by the scheduled tick.
     */
    public void press(class_2680 state, class_1937 level, class_2338 pos) {
        level.method_8501(pos, state.method_11657(POWERED, true));
        level.method_8396(null, pos, class_3417.field_14988, class_3419.field_15245, 0.3F, 0.90000004F);
        // This scheduled tick is what releases the button; without it POWERED would stay set and
        // every later click would be refused.
        level.method_39279(pos, this, PRESS_DURATION);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Ticks arriving while the button isn't pressed do nothing, so only the tick scheduled by
        // press changes state.
        if (state.method_11654(POWERED)) {
            // Depress button and activate
            if(level.method_8321(pos) instanceof TrafficLightRequestButtonBlockEntity blockEntity && blockEntity.isValidLinked()) {
                // Try to activate the linked traffic light.
                if(blockEntity.activate()) {
                    // If the traffic light is activated, we keep the button ACTIVATED
                    level.method_8501(pos, state.method_11657(POWERED, false).method_11657(ACTIVATED, true));
                } else {
                    // If the traffic light is not activated, we keep the button not activated
                    level.method_8501(pos, state.method_11657(POWERED, false).method_11657(ACTIVATED, false));
                }
            } else {
                // If there is no valid link, we keep the button not activated
                level.method_8501(pos, state.method_11657(POWERED, false).method_11657(ACTIVATED, false));
            }
            // Release click
            level.method_8396(null, pos, class_3417.field_15100, class_3419.field_15245, 0.3F, 0.75F);
            // Both outcomes clear POWERED, so the release sound and event play whether or not the
            // light accepted.
            level.method_33596(null, class_5712.field_28175, pos);
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 currentPos, class_2338 neighborPos) {
        // A waterlogged button schedules a water tick so the water inside keeps flowing to its
        // neighbors.
        if (state.method_11654(WATERLOGGED)) {
            level.method_39281(currentPos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Reports still water while waterlogged, which is what makes the water visible and spread.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9598(class_2680 pState, class_2470 pRotation) {
        // Turns only FACING; the pressed, activated and water flags stay as they are.
        return pState.method_11657(FACING, pRotation.method_10503(pState.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 pState, class_2415 pMirror) {
        // Mirroring is done by turning the whole state with the rotation the mirror gives for the
        // current facing.
        return pState.method_26186(pMirror.method_10345(pState.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9605(class_1750 pContext) {
        class_3610 fluidState = pContext.method_8045().method_8316(pContext.method_8037());
        boolean isWater = fluidState.method_15772() == class_3612.field_15910;

        // FACING is set to the opposite of the direction from the placement context, so the button
        // face looks back toward the placer; the block is waterlogged only if water already fills
        // the spot.
        return this.method_9564()
                .method_11657(FACING, pContext.method_8042().method_10153())
                .method_11657(WATERLOGGED, isWater);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        super.method_9515(pBuilder);
        // Every property used in the constructor and in the state changes above must be registered
        // here, since setting an unregistered property on a state fails.
        pBuilder.method_11667(FACING, POWERED, ACTIVATED, WATERLOGGED);
    }

    /**
     * Returns false for every path type argument, whatever the state or position.
     */
    public boolean method_9516(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_10 pType) {
        return false;
    }

    public class_2464 method_9604(class_2680 pState) {
        return class_2464.field_11458;
    }

    //**************************
    // * Traffic Post Handling *
    //**************************
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState) {
        // The block entity holds the link that the tick checks with isValidLinked and asks with
        // activate.
        return new TrafficLightRequestButtonBlockEntity(pPos, pState);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 pLevel, class_2680 pState, class_2591<T> pBlockEntityType) {
        // The ticker is only wired for the registered request button entity type.
        return method_31618(pBlockEntityType, ModBlockEntities.TRAFFIC_LIGHT_REQUEST_BUTTON_BLOCK_ENTITY.get(),
                (level, blockPos, blockState, blockEntity) ->
                        TrafficLightRequestButtonBlockEntity.tick(level, blockPos, blockState, blockEntity));
    }

    @Override
    public boolean canAttach(class_2680 state, class_2338 pos, class_2350 faceDirection) {
        class_2350 attachedFace = state.method_11654(FACING);
        // A post may attach on any face except the one the button points out of, which keeps the
        // button face free.
        return faceDirection != attachedFace;
    }
}
