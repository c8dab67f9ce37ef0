// Stand-in for Mojang's RenderSystem: prints the texture bound and keeps the shader colour; the GL state calls do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /** The shader colour as "#RRGGBB". */
    public static String tint = "#FFFFFF";

    public static void m_157456_(int unit, ResourceLocation texture) {
        boolean missing = RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null;
        System.out.println("  texture " + texture + (missing ? " (missing)" : ""));
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
        tint = String.format("#%02X%02X%02X", Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }

    public static void m_69482_() {
    }

    public static void m_69478_() {
    }

    public static void m_69453_() {
    }

    public static void m_69408_(GlStateManager.SourceFactor source, GlStateManager.DestFactor destination) {
    }
}
