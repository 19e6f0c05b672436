/*
 * Drives the mod against the stub game: InventoryHiderMod is initialised once, its commands go
 * into a local dispatcher, and one frame means calling the hotbar start handler reflectively.
 * Before each test the config file is deleted and reloaded, HUDStateManager's fields are zeroed,
 * and one tick plus one frame must leave the hotbar hidden. The client and player are static and
 * keep any fields a test changes. frameAfterTicks only sleeps 50 ms per tick, while tick fires the
 * end-of-tick listeners without waiting.
 */
package com.example;

import com.example.mixin.InGameHudMixin;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class InventoryHiderModTest {
    static final Path FILE = Path.of("config", "inventory-hider.json");
    static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    static final class_310 client = class_310.method_1551();
    static final class_746 player = new class_746();
    static Method head;
    final List<String> answers = new ArrayList<>();
    final class_2168 source = new class_2168() {
        @Override
        public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { answers.add(feedback.get().text()); }
    };

    @BeforeAll
    static void load() throws Exception {
        new InventoryHiderMod().onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        client.field_1724 = player;
        head = InGameHudMixin.class.getDeclaredMethod("onRenderHotbarHead", float.class, class_332.class, CallbackInfo.class);
        head.setAccessible(true);
    }

    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(FILE);
        ModConfig.init();
        for (Field field : HUDStateManager.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Every declared field must be a non-final static boolean or number: Field.set widens
            // the boxed int 0 to long, float or double, and fails on anything else.
            field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0);
        }
        tick();
        assertFalse(frame());
    }

    void run(String command) throws Exception {
        dispatcher.execute("inventoryhider " + command, source);
    }

    // 一帧，如Mixin注入后运行；绘制时为true
    static boolean frame() throws Exception {
        CallbackInfo ci = new CallbackInfo("renderHotbar", true);
        // A new mixin instance and a null draw context do for this handler, which uses neither.
        head.invoke(new InGameHudMixin(), 0f, null, ci);
        return !ci.isCancelled();
    }

    static boolean frameAfterTicks(int ticks) throws Exception {
        Thread.sleep(50L * ticks);
        return frame();
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    @Test
    void numberSettersSaveAndRefuseBadValues() throws Exception {
        run("fadeSpeed 0.5");
        run("showDuration 1000");
        // 0 is below 0.01, fast is not a number and 1001 is over 1000; each must throw and add no
        // feedback.
        for (String bad : List.of("fadeSpeed 0", "fadeSpeed fast", "showDuration 1001")) {
            assertThrows(CommandSyntaxException.class, () -> run(bad), bad);
        }
        assertEquals(List.of("淡入淡出速度设置为: 0.5", "显示持续时间设置为: 1000 ticks"), answers);
        ModConfig.init();
        assertEquals(0.5f, ModConfig.getInstance().fadeSpeed);
        assertEquals(1000, ModConfig.getInstance().showDuration);
    }

    @Test
    void booleanSetterSaves() throws Exception {
        // The command word showOnDamage sets the showOnHealthChange field.
        run("showOnDamage false");
        ModConfig.init();
        assertFalse(ModConfig.getInstance().showOnHealthChange);
        assertEquals(List.of("生命值变化显示: false"), answers);
    }

    @Test
    void reloadReadsHandEdits() throws Exception {
        // Only one key is written, so the other fields must come back with their defaults.
        Files.writeString(FILE, "{\"showOnSlotChange\": false}");
        run("reload");
        assertFalse(ModConfig.getInstance().showOnSlotChange);
        assertTrue(ModConfig.getInstance().showOnInventoryOpen);
    }

    @Test
    void helpListsTheCommands() throws Exception {
        run("help");
        for (String command : List.of("fadeSpeed <0.01-1.0>", "showDuration <1-1000>", "showOnItemPickup", "showOnDamage", "showOnHungerChange", "showOnExperienceChange", "reload")) {
            assertTrue(answers.get(0).contains("/inventoryhider " + command), command);
        }
    }

    @Test
    void configDefaultsWhenMissingOrBroken() throws Exception {
        // reset has just deleted the file and run init, which writes defaults.
        assertTrue(Files.readString(FILE).contains("\"showDuration\": 60"));
        ModConfig.getInstance().fadeSpeed = 0.7f;
        // Broken JSON must leave a fresh 0.1, not the 0.7 set on the old instance.
        Files.writeString(FILE, "{ fadeSpeed: [");
        ModConfig.init();
        assertEquals(0.1f, ModConfig.getInstance().fadeSpeed);
    }

    @Test
    void slotChangeOrInventoryFadesInForShowDurationTicks() throws Exception {
        ModConfig.getInstance().fadeSpeed = 1;
        ModConfig.getInstance().showDuration = 10;
        player.inventory.field_7545++;
        assertTrue(frameAfterTicks(1));
        // Frames alone must not use up the show time: after twelve of them the hotbar still shows
        // one tick later.
        for (int i = 0; i < 12; i++) frame();
        assertTrue(frameAfterTicks(1));
        // Twelve more ticks exceed showDuration 10, so the hotbar must be hidden.
        assertFalse(frameAfterTicks(12));
        client.field_1755 = new class_490();
        assertTrue(frameAfterTicks(1));
        client.field_1755 = null;
    }

    @Test
    void pickupShowsAndMovingDoesNot() throws Exception {
        player.inventory.stacks[0].count += 5;
        tick();
        assertTrue(frameAfterTicks(1));
        reset();
        // Moving five items from one slot to another leaves the total unchanged and must not count
        // as a pickup.
        player.inventory.stacks[1].count += 5;
        player.inventory.stacks[0].count -= 5;
        tick();
        assertFalse(frameAfterTicks(1));
    }

    @Test
    void hungerShowsOnlyWhileShowOnHungerChange() throws Exception {
        // Off runs first, so the hidden result it expects cannot be a leftover from the on pass.
        for (boolean on : new boolean[] {false, true}) {
            ModConfig.getInstance().showOnHungerChange = on;
            // 变化又恢复：只有HungerListener能看到
            player.hungerManager.foodLevel--;
            tick();
            player.hungerManager.foodLevel++;
            tick();
            assertEquals(on, frameAfterTicks(1));
        }
    }

    @Test
    void healthOrExperienceChangeShows() throws Exception {
        // checkPlayerStats在update之后运行，下一帧才淡入
        player.health -= 0.5f;
        frame();
        // A 0.5 loss must stay hidden, while the 5-point loss below shows.
        assertFalse(frameAfterTicks(1));
        // Health is never reset, so other tests see it lowered.
        player.health -= 5;
        frame();
        assertTrue(frameAfterTicks(1));
        reset();
        player.field_7495 += 7;
        frame();
        assertTrue(frameAfterTicks(1));
    }
}
