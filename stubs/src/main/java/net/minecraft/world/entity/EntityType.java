// Stand-in for Minecraft 1.19.2's EntityType: only its type parameter is used.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
