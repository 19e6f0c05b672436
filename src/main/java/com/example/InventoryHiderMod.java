/*
 * Mod entry point. On initialize it logs, loads the configuration, then registers the item pickup
 * and hunger tick listeners and finally the command tree.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryHiderMod implements ModInitializer {
    public static final String MOD_ID = "inventory-hider";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Inventory Hider mod initialized!");
        
        // 初始化配置系统
        ModConfig.init();
        
        // 初始化物品拾取监听器
        ItemPickupListener.init();
        // 初始化饥饿值监听器
        HungerListener.init();
        // 初始化命令系统
        ModCommands.init();
    }
}
