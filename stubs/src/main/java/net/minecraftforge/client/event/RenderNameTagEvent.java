// Stand-in for Forge's RenderNameTagEvent: the entity whose name tag is rendered, its pose and its renderer.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

public record RenderNameTagEvent(Entity getEntity, PoseStack getPoseStack, EntityRenderer<?> getEntityRenderer) {
}
