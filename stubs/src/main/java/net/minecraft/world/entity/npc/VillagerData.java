// Stand-in for Minecraft 1.19.2's VillagerData: only the profession.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession m_35571_) {
}
