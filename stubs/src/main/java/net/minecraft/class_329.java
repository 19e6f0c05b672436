// Stand-in for the game's in-game HUD: draws nothing.
package net.minecraft;

public class class_329 {
    private int ticks;

    public void tick() { ticks++; }
    public void renderHotbar(float tickDelta, class_332 context) {}
}
