// Stand-in for the game: loads the mod as Fabric and Mixin would, then plays the actions typed on standard input.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

public class Main {
    static final List<Method> handlers = new ArrayList<>();
    static final class_329 hud = new class_329();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        // Only the first mixin config and its client list are read, whereas Fabric loads every
        // listed config, common mixins included.
        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement name : mixins.getAsJsonArray("client")) {
            for (Method method : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && List.of(inject.method()).contains("renderHotbar")) {
                    method.setAccessible(true);
                    handlers.add(method);
                }
            }
        }
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724 = new class_746();
        frame();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = (line + " x").split("\\s+");
            try {
                switch (words[0]) {
                    case "open" -> client.field_1755 = new class_490();
                    case "close" -> client.field_1755 = null;
                    case "slot" -> player.inventory.field_7545 = Integer.parseInt(words[1]);
                    case "pickup" -> player.inventory.stacks[0].count += Integer.parseInt(words[1]);
                    case "food" -> player.hungerManager.foodLevel = Integer.parseInt(words[1]);
                    case "health" -> player.health = Float.parseFloat(words[1]);
                    case "xp" -> player.field_7495 = Integer.parseInt(words[1]);
                    case "wait" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            Thread.sleep(50);
                            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                            hud.tick();
                            // One frame is drawn per tick here, whereas the game draws frames
                            // apart from its ticks, often several per tick.
                            frame();
                        }
                    }
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalArgumentException();
                        dispatcher.execute(line.substring(1), new class_2168());
                    }
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            } catch (IllegalArgumentException e) {
                System.out.println("unknown action: " + line);
            }
        }
    }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    // 一帧快捷栏：HEAD处理器、绘制、TAIL处理器，如Mixin注入后一样
    static void frame() throws Exception {
        CallbackInfo ci = new CallbackInfo("renderHotbar", true);
        inject("HEAD", ci);
        if (ci.isCancelled()) {
            System.out.println("hotbar hidden");
            return;
        }
        hud.renderHotbar(0, new class_332());
        System.out.printf("hotbar drawn, alpha %.2f%n", RenderSystem.getShaderColor()[3]);
        inject("TAIL", ci);
    }

    static void inject(String at, CallbackInfo ci) throws Exception {
        for (Method handler : handlers) {
            // Each call gets a fresh instance of the mixin class, whereas Mixin merges handlers
            // into class_329 so that they run on the HUD itself.
            if (handler.getAnnotation(Inject.class).at()[0].value().equals(at)) handler.invoke(handler.getDeclaringClass().getConstructor().newInstance(), 0f, null, ci);
        }
    }
}
