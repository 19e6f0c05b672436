// Stand-in for the game's player inventory: 36 slots of stacks.
package net.minecraft;

public class class_1661 {
    public final class_1799[] stacks = new class_1799[36];
    public int field_7545;

    public class_1661() { for (int i = 0; i < stacks.length; i++) stacks[i] = new class_1799(); }

    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
}
