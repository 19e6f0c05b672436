// Stand-in for the game's in-game HUD.
package net.minecraft;

public class class_329 {
    private int ticks;
}
