// Stand-in for the game's command source: feedback goes to standard output.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().text()); }
}
