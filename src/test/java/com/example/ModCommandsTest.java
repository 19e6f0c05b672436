package com.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class ModCommandsTest {
    static final Path FILE = Path.of("config", "inventory-hider.json");
    static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    final List<String> answers = new ArrayList<>();
    final class_2168 source = new class_2168() {
        @Override
        public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { answers.add(feedback.get().text()); }
    };

    @BeforeAll
    static void load() {
        new InventoryHiderMod().onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    @BeforeEach
    void defaults() throws Exception {
        Files.deleteIfExists(FILE);
        ModConfig.init();
    }

    @Test
    void numberSettersSaveAndRefuseBadValues() throws Exception {
        dispatcher.execute("inventoryhider fadeSpeed 0.5", source);
        dispatcher.execute("inventoryhider showDuration 1000", source);
        assertEquals(List.of("淡入淡出速度设置为: 0.5", "显示持续时间设置为: 1000 ticks"), answers);
        for (String bad : List.of("fadeSpeed 0", "fadeSpeed 1.5", "fadeSpeed NaN", "fadeSpeed fast", "showDuration 1001", "showDuration 2.5", "showDuration")) {
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("inventoryhider " + bad, source), bad);
        }
        ModConfig.init();
        assertEquals(0.5f, ModConfig.getInstance().fadeSpeed);
        assertEquals(1000, ModConfig.getInstance().showDuration);
        assertEquals(2, answers.size());
    }

    @Test
    void booleanSetterSaves() throws Exception {
        dispatcher.execute("inventoryhider showOnDamage false", source);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("inventoryhider showOnItemPickup no", source));
        ModConfig.init();
        assertFalse(ModConfig.getInstance().showOnHealthChange);
        assertTrue(ModConfig.getInstance().showOnItemPickup);
        assertEquals(List.of("生命值变化显示: false"), answers);
    }

    @Test
    void reloadReadsHandEdits() throws Exception {
        Files.writeString(FILE, "{\"showOnSlotChange\": false, \"fadeSpeed\": 0.25}");
        dispatcher.execute("inventoryhider reload", source);
        assertFalse(ModConfig.getInstance().showOnSlotChange);
        assertEquals(0.25f, ModConfig.getInstance().fadeSpeed);
        assertTrue(ModConfig.getInstance().showOnInventoryOpen);
    }

    @Test
    void helpListsTheCommands() throws Exception {
        dispatcher.execute("inventoryhider help", source);
        for (String command : List.of("fadeSpeed <0.01-1.0>", "showDuration <1-1000>", "showOnItemPickup", "showOnDamage", "showOnHungerChange", "showOnExperienceChange", "reload")) {
            assertTrue(answers.get(0).contains("/inventoryhider " + command), command);
        }
    }

    @Test
    void configDefaultsWhenMissingOrBroken() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"showDuration\": 60"));
        ModConfig.getInstance().fadeSpeed = 0.7f;
        Files.writeString(FILE, "{ fadeSpeed: [");
        ModConfig.init();
        assertEquals(0.1f, ModConfig.getInstance().fadeSpeed);
        assertEquals(60, ModConfig.getInstance().showDuration);
    }
}
