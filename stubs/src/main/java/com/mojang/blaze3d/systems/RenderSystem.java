// Stand-in for the game's render system: it only keeps the shader colour.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static float[] shaderColor = {1, 1, 1, 1};

    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[] {r, g, b, a}; }
    public static float[] getShaderColor() { return shaderColor; }
}
