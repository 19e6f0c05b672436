// Stand-in for the game's client: the one instance, its player and current screen.
package net.minecraft;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() { return instance; }
}
