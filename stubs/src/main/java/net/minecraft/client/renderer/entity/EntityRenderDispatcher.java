// Stand-in for Minecraft 1.19.2's EntityRenderDispatcher: a camera at the origin.
package net.minecraft.client.renderer.entity;

import com.mojang.math.Quaternion;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final Quaternion cameraOrientation = new Quaternion();

    public double m_114471_(Entity entity) {
        return entity.m_20275_(0, 0, 0);
    }

    public Quaternion m_114470_() {
        return cameraOrientation;
    }
}
