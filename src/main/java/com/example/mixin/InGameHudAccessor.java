/*
 * Mixin accessor that reads the ticks field of class_329 through getTicks.
 */
package com.example.mixin;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_329.class)
public interface InGameHudAccessor {
    @Accessor("ticks")
    int getTicks();
}
