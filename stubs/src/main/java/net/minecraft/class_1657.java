// Stand-in for the game's player: plain fields for health, food, experience and inventory.
package net.minecraft;

public class class_1657 {
    public float health = 20;
    public int field_7495;
    public int field_7520;
    public final class_1702 hungerManager = new class_1702();
    public final class_1661 inventory = new class_1661();

    public float method_6032() { return health; }
    public class_1702 method_7344() { return hungerManager; }
    public class_1661 method_31548() { return inventory; }
}
