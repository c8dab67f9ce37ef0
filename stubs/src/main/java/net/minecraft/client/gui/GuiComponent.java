// Stand-in for Minecraft 1.19.2's GuiComponent: a blit prints the quad's size and tint.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public static void m_93160_(PoseStack stack, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
        System.out.printf("  bubble %dx%d tinted %s%n", width, height, RenderSystem.tint);
    }
}
