/*
 * Registers the /inventoryhider command tree through the command registration event. Each setting
 * subcommand takes one typed argument whose bounds Brigadier checks before the handler runs. The
 * handler writes the value into the ModConfig instance, saves it, and sends a feedback message to
 * the command source. reload re-runs ModConfig.init, help prints the usage list, and every handler
 * returns 1.
 */
package com.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModCommands {
    
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
        });
    }
    
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Each literal takes a single argument named value, which the handlers read back by that
        // name, so renaming it here means renaming it in the handler too.
        dispatcher.register(class_2170.method_9247("inventoryhider")
            .then(class_2170.method_9247("fadeSpeed")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.01f, 1.0f))
                    .executes(ModCommands::setFadeSpeed)))
            .then(class_2170.method_9247("showDuration")
                .then(class_2170.method_9244("value", IntegerArgumentType.integer(1, 1000))
                    .executes(ModCommands::setShowDuration)))
            .then(class_2170.method_9247("showOnItemPickup")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                    .executes(ModCommands::setShowOnItemPickup)))
            .then(class_2170.method_9247("showOnDamage")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                    .executes(ModCommands::setShowOnHealthChange)))
            .then(class_2170.method_9247("showOnHungerChange")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                    .executes(ModCommands::setShowOnHungerChange)))
            .then(class_2170.method_9247("showOnExperienceChange")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                    .executes(ModCommands::setShowOnExperienceChange)))
            .then(class_2170.method_9247("reload")
                .executes(ModCommands::reloadConfig))
            .then(class_2170.method_9247("help")
                .executes(ModCommands::showHelp))
            );
    }
    
    private static int setFadeSpeed(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        float value = FloatArgumentType.getFloat(context, "value");
        config.fadeSpeed = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("淡入淡出速度设置为: " + value), false);
        // Returning 1 reports one successful execution to Brigadier.
        return 1;
    }
    
    /**
     * HUDStateManager.update counts showTimer down by the ticks passed, starting from this value.
     */
    private static int setShowDuration(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        int value = IntegerArgumentType.getInteger(context, "value");
        config.showDuration = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("显示持续时间设置为: " + value + " ticks"), false);
        return 1;
    }
    
    /**
     * This and the other boolean setters follow the same write, save and reply pattern. The flag
     * is read again the next time its listener or HUDStateManager check runs.
     */
    private static int setShowOnItemPickup(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        boolean value = BoolArgumentType.getBool(context, "value");
        config.showOnItemPickup = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("拾取物品显示: " + value), false);
        return 1;
    }
    
    private static int setShowOnHealthChange(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        boolean value = BoolArgumentType.getBool(context, "value");
        config.showOnHealthChange = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("生命值变化显示: " + value), false);
        return 1;
    }
    
    private static int setShowOnHungerChange(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        boolean value = BoolArgumentType.getBool(context, "value");
        config.showOnHungerChange = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("饥饿值变化显示: " + value), false);
        return 1;
    }
    
    private static int setShowOnExperienceChange(CommandContext<class_2168> context) {
        ModConfig config = ModConfig.getInstance();
        boolean value = BoolArgumentType.getBool(context, "value");
        config.showOnExperienceChange = value;
        config.save();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("经验值变化显示: " + value), false);
        return 1;
    }
    
    private static int reloadConfig(CommandContext<class_2168> context) {
        // Reuses the ModConfig.init call made at mod start-up.
        ModConfig.init();
        
        context.getSource().method_9226(() -> 
            class_2561.method_43470("配置已重新加载"), false);
        return 1;
    }
    
    /**
     * The listed ranges match the argument bounds registered above, and the showOnDamage entry is
     * the one that sets showOnHealthChange, so keep this text in step when changing the tree.
     */
    private static int showHelp(CommandContext<class_2168> context) {
        context.getSource().method_9226(() -> 
            class_2561.method_43470("可用命令:\n"
                + "/inventoryhider fadeSpeed <0.01-1.0> - 设置淡入淡出速度\n"
                + "/inventoryhider showDuration <1-1000> - 设置显示持续时间\n"
                + "/inventoryhider showOnItemPickup <true/false> - 拾取物品时显示\n"
                + "/inventoryhider showOnDamage <true/false> - 生命值变化时显示\n"
                + "/inventoryhider showOnHungerChange <true/false> - 饥饿值变化时显示\n"
                + "/inventoryhider showOnExperienceChange <true/false> - 经验值变化时显示\n"
                + "/inventoryhider reload - 重新加载配置"), false);
        return 1;
    }
    
}
