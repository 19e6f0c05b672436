/*
 * Holds the mod's display settings in one shared object and stores them with Gson as
 * pretty-printed JSON under config in the working directory. init replaces that shared object, so
 * code must read it through getInstance after init rather than keep an old reference. save writes
 * whichever object it is called on and creates the folder first. I/O and JSON errors are logged
 * instead of thrown.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept in config/inventory-hider.json under the game's run folder. One shared
 * instance; a file that cannot be read leaves the defaults.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = Path.of("config", InventoryHiderMod.MOD_ID + ".json");
    private static ModConfig instance = new ModConfig();

    // 每tick的透明度变化
    public float fadeSpeed = 0.1f;
    // 显示持续时间 (ticks)
    public int showDuration = 60;
    public boolean showOnInventoryOpen = true;
    public boolean showOnSlotChange = true;
    public boolean showOnItemPickup = true;
    public boolean showOnHealthChange = true;
    public boolean showOnHungerChange = true;
    public boolean showOnExperienceChange = true;

    public static ModConfig getInstance() {
        return instance;
    }

    /**
     * 加载配置，文件不存在时写入默认值
     */
    public static void init() {
        // Resetting first means a failed read leaves defaults, not the previous instance's values.
        instance = new ModConfig();
        if (!Files.exists(FILE)) {
            instance.save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            // Gson creates the object through the no-argument constructor, so keys absent from the
            // file keep their defaults; an empty file gives null and also keeps defaults.
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            if (loaded != null) {
                instance = loaded;
            }
        } catch (IOException | JsonParseException e) {
            InventoryHiderMod.LOGGER.error("无法读取配置文件 " + FILE, e);
        }
    }

    /**
     * 保存配置
     */
    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            InventoryHiderMod.LOGGER.error("无法保存配置文件 " + FILE, e);
        }
    }
}
