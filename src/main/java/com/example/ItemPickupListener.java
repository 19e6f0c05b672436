/*
 * Each client tick, sums the stack counts over every inventory slot and treats a rise in the total
 * since the previous tick as a pickup, which it reports to HUDStateManager.onItemPickup.
 */
package com.example;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_746;

public class ItemPickupListener {
    private static int lastTotalItemCount = -1;
    private static boolean initialized = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player == null) return;
            
            // 计算玩家背包中所有物品的总数
            int currentItemCount = 0;
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (!stack.method_7960()) {
                    currentItemCount += stack.method_7947();
                }
            }
            
            // 初始化
            if (!initialized) {
                lastTotalItemCount = currentItemCount;
                initialized = true;
                return;
            }
            
            // 如果物品数量增加，说明拾取了物品
            if (currentItemCount > lastTotalItemCount) {
                HUDStateManager.onItemPickup();
            }
            
            lastTotalItemCount = currentItemCount;
        });
    }
}
