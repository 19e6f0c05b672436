/*
 * Decides how opaque the HUD should be from a stream of triggers and smooths that opacity over
 * time. update takes the inventory state and selected slot. checkPlayerStats takes player stats,
 * and listeners call onItemPickup. Every enabled trigger goes through triggerShow, which raises
 * the target to fully opaque and restarts the countdown; update later drops the target to zero
 * once the countdown runs out. The smoothed value is read through getHudAlpha, and settings are
 * fetched from ModConfig on every call.
 */
package com.example;

import net.minecraft.class_1657;

/**
 * All state is static and shared. hudAlpha moves toward targetAlpha by fadeSpeed per tick.
 * showTimer counts down by the ticks passed since the last update.
 */
public class HUDStateManager {
    // 当前淡入淡出值 (0.0 = 透明, 1.0 = 不透明)
    private static float hudAlpha = 0.0f;
    private static float targetAlpha = 0.0f;
    /**
     * Zero means update has not run yet, so the first call only records the time and slot and no
     * huge time gap is ever counted.
     */
    private static long lastUpdateTime = 0;
    
    // 状态变化检测
    private static boolean wasInventoryOpen = false;
    private static int lastSelectedSlot = -1;
    private static float showTimer = 0; // 显示剩余时间
    
    // 玩家状态检测
    private static int lastHealth = -1;
    private static int lastHunger = -1;
    private static int lastExperience = -1;
    private static int lastExperienceLevel = -1;
    /**
     * Gates checkPlayerStats so its first call with a player only stores baselines, and stat
     * values seen on joining do not trigger a show.
     */
    private static boolean initialized = false;
    
    /**
     * 每帧更新HUD状态
     * @param inventoryOpen 背包是否打开
     * @param selectedSlot 当前选中槽位
     */
    public static void update(boolean inventoryOpen, int selectedSlot) {
        ModConfig config = ModConfig.getInstance();
        long currentTime = System.currentTimeMillis();
        if (lastUpdateTime == 0) {
            lastUpdateTime = currentTime;
            lastSelectedSlot = selectedSlot;
            return;
        }
        
        // 计算时间差
        float deltaTime = (currentTime - lastUpdateTime) / 50.0f; // 转换为ticks
        lastUpdateTime = currentTime;
        
        // 检测触发条件
        boolean slotChanged = selectedSlot != lastSelectedSlot;
        boolean inventoryStateChanged = inventoryOpen != wasInventoryOpen;
        
        // 根据条件决定是否显示
        boolean shouldShow = false;
        
        // 只有在启用相应功能时才触发显示
        if (config.showOnInventoryOpen && inventoryOpen) {
            shouldShow = true;
        }
        if (config.showOnSlotChange && slotChanged) {
            shouldShow = true;
        }
        // A state change also fires on closing, so the full countdown starts again at that moment.
        if (config.showOnInventoryOpen && inventoryStateChanged) {
            shouldShow = true;
        }
        
        if (shouldShow) {
            triggerShow();
        } else {
            // 减少显示计时器
            if (showTimer > 0) {
                // 按经过的ticks递减
                showTimer -= deltaTime;
            }
            
            // 如果计时器为0，目标透明度设为0
            if (showTimer <= 0) {
                targetAlpha = 0.0f;
            }
        }
        
        // 平滑过渡透明度 (线性插值)
        float alphaChange = config.fadeSpeed * deltaTime;
        if (hudAlpha < targetAlpha) {
            hudAlpha = Math.min(hudAlpha + alphaChange, targetAlpha);
        } else if (hudAlpha > targetAlpha) {
            hudAlpha = Math.max(hudAlpha - alphaChange, targetAlpha);
        }
        
        // 更新状态
        wasInventoryOpen = inventoryOpen;
        lastSelectedSlot = selectedSlot;
    }
    
    /**
     * 触发HUD显示 (淡入)
     */
    public static void triggerShow() {
        ModConfig config = ModConfig.getInstance();
        targetAlpha = 1.0f;
        // Repeated triggers reset the countdown to the full duration rather than adding to it.
        showTimer = config.showDuration; // 设置显示持续时间
    }
    
    /**
     * 检查玩家状态变化
     */
    public static void checkPlayerStats(class_1657 player) {
        ModConfig config = ModConfig.getInstance();
        if (player == null) return;
        
        // Rounding up makes 7.5 and 7.8 both count as 8, so changes within the same whole number
        // are ignored.
        int currentHealth = (int) Math.ceil(player.method_6032());
        int currentHunger = player.method_7344().method_7586();
        int currentExperience = player.field_7495;
        int currentLevel = player.field_7520;
        
        if (!initialized) {
            lastHealth = currentHealth;
            lastHunger = currentHunger;
            lastExperience = currentExperience;
            lastExperienceLevel = currentLevel;
            initialized = true;
            return;
        }
        
        boolean shouldShow = false;
        
        // 检查生命值变化
        if (config.showOnHealthChange && currentHealth != lastHealth) {
            shouldShow = true;
        }
        
        // 检查饥饿值变化
        if (config.showOnHungerChange && currentHunger != lastHunger) {
            shouldShow = true;
        }
        
        // 检查经验值变化
        if (config.showOnExperienceChange && (currentExperience != lastExperience || currentLevel != lastExperienceLevel)) {
            shouldShow = true;
        }
        
        if (shouldShow) {
            triggerShow();
        }
        
        // 更新记录的状态
        lastHealth = currentHealth;
        lastHunger = currentHunger;
        lastExperience = currentExperience;
        lastExperienceLevel = currentLevel;
    }
    
    /**
     * 触发物品拾取显示
     */
    public static void onItemPickup() {
        ModConfig config = ModConfig.getInstance();
        if (config.showOnItemPickup) {
            triggerShow();
        }
    }
    
    /**
     * 获取当前HUD透明度
     */
    public static float getHudAlpha() {
        return hudAlpha;
    }
    
    /**
     * 重新加载配置
     */
    public static void reloadConfig() {
        ModConfig.init();
    }
    
}
