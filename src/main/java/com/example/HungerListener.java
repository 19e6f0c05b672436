/*
 * Registers an end-of-client-tick callback that compares the player's hunger value with the one
 * seen on the previous tick. When the value differs and showOnHungerChange is enabled, it calls
 * HUDStateManager.triggerShow.
 */
package com.example;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_746;

public class HungerListener {
    private static int lastHunger = -1;
    private static boolean initialized = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player == null) return;
            
            int currentHunger = player.method_7344().method_7586();
            
            // The first tick with a player only stores the baseline, so joining does not trigger a
            // show.
            if (!initialized) {
                lastHunger = currentHunger;
                initialized = true;
                return;
            }
            
            // 如果饥饿值发生变化，触发显示
            if (currentHunger != lastHunger && ModConfig.getInstance().showOnHungerChange) {
                HUDStateManager.triggerShow();
            }
            
            lastHunger = currentHunger;
        });
    }
}
