// Stand-in for the game's item stack: only a count.
package net.minecraft;

public class class_1799 {
    public int count;

    public boolean method_7960() { return count <= 0; }
    public int method_7947() { return count; }
}
