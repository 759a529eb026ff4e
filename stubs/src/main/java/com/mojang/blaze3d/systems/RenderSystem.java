// Stand-in for Minecraft's RenderSystem: there is no renderer, so these do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void defaultBlendFunc() {}
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
}
