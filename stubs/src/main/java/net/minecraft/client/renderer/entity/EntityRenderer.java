// Stand-in for Minecraft 1.19.2's EntityRenderer: the font it draws name tags with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    private final Font font = new Font();

    public Font m_114481_() {
        return font;
    }
}
