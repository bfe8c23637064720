/*
 * Block entity of a traffic light request button that remembers the position of one linked light.
 * activate() checks the link and hands the request to TrafficLightBlock.request, which refuses
 * when the light is already green. The static tick clears the button's ACTIVATED once the link is
 * invalid or the light is no longer GREEN. The link is saved as a long under "linkedTo" by
 * method_11007 and read back by method_11014.
 */
package com.brarofen.trafficengine.block.entity;

import com.brarofen.trafficengine.block.TrafficLightBlock;
import com.brarofen.trafficengine.block.TrafficLightRequestButtonBlock;
import com.brarofen.trafficengine.registry.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Holds the position of the traffic light the button requests, kept in its data under "linkedTo".
 */
public class TrafficLightRequestButtonBlockEntity extends class_2586 {

    /**
     * Null means unlinked; in the code shown it is set only when method_11014 loads saved data.
     */
    private class_2338 linkedTo;

    public TrafficLightRequestButtonBlockEntity(class_2338 pos, class_2680 state) {
        // The type comes through the supplier, which simply returns ModBlockEntities' static
        // field.
        super(ModBlockEntities.TRAFFIC_LIGHT_REQUEST_BUTTON_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A compound without the key clears any earlier link to null rather than keeping it.
        linkedTo = nbt.method_10545("linkedTo") ? class_2338.method_10092(nbt.method_10537("linkedTo")) : null;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // An unlinked button writes no key, so reloading its data yields null again.
        if (linkedTo != null) {
            nbt.method_10544("linkedTo", linkedTo.method_10063());
        }
    }

    public boolean isValidLinked() {
        // Checked at call time: a light removed or replaced after linking makes this false.
        return field_11863 != null && linkedTo != null && field_11863.method_8320(linkedTo).method_26204() instanceof TrafficLightBlock;
    }

    /**
     * Requests the linked light; true when it turned green.
     */
    public boolean activate() {
        if (!isValidLinked()) {
            return false;
        }
        // The state is read again here so that request sees the light's current GREEN value.
        class_2680 light = field_11863.method_8320(linkedTo);
        return ((TrafficLightBlock) light.method_26204()).request(field_11863, linkedTo, light);
    }

    /**
     * Clears ACTIVATED once the linked light is no longer green or the link is gone.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, TrafficLightRequestButtonBlockEntity blockEntity) {
        // Skips when level.field_9236 is true or the button is not ACTIVATED.
        if (level.field_9236 || !state.method_11654(TrafficLightRequestButtonBlock.ACTIVATED)) {
            return;
        }
        // isValidLinked runs first, so GREEN is only read from a TrafficLightBlock state and
        // linkedTo is not null.
        if (!blockEntity.isValidLinked() || !level.method_8320(blockEntity.linkedTo).method_11654(TrafficLightBlock.GREEN)) {
            level.method_8501(pos, state.method_11657(TrafficLightRequestButtonBlock.ACTIVATED, false));
        }
    }
}
