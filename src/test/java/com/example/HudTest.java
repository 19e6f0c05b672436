package com.example;

import com.example.mixin.InGameHudMixin;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

class HudTest {
    static final class_310 client = class_310.method_1551();
    static final class_746 player = new class_746();
    static Method head;

    @BeforeAll
    static void load() throws Exception {
        new InventoryHiderMod().onInitialize();
        client.field_1724 = player;
        head = InGameHudMixin.class.getDeclaredMethod("onRenderHotbarHead", float.class, class_332.class, CallbackInfo.class);
        head.setAccessible(true);
    }

    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(ModCommandsTest.FILE);
        ModConfig.init();
        ModConfig.getInstance().fadeSpeed = 1;
        ModConfig.getInstance().showDuration = 10;
        for (Field field : HUDStateManager.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0);
        }
        tick();
        assertFalse(frame());
    }

    /** One frame of the hotbar as Mixin runs it; true when it is drawn. */
    static boolean frame() throws Exception {
        CallbackInfo ci = new CallbackInfo("renderHotbar", true);
        head.invoke(new InGameHudMixin(), 0f, null, ci);
        return !ci.isCancelled();
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    static boolean frameAfterTicks(int ticks) throws Exception {
        Thread.sleep(50L * ticks);
        return frame();
    }

    @Test
    void slotChangeOrInventoryFadesInForShowDurationTicks() throws Exception {
        player.inventory.field_7545++;
        assertTrue(frameAfterTicks(1));
        for (int i = 0; i < 12; i++) frame();
        assertTrue(frameAfterTicks(1));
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
        player.inventory.stacks[1].count += 5;
        player.inventory.stacks[0].count -= 5;
        tick();
        assertFalse(frameAfterTicks(1));
    }

    @Test
    void hungerShowsOnlyWhileShowOnHungerChange() throws Exception {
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
        assertFalse(frameAfterTicks(1));
        player.health -= 5;
        frame();
        assertTrue(frameAfterTicks(1));
        reset();
        player.field_7495 += 7;
        frame();
        assertTrue(frameAfterTicks(1));
    }
}
