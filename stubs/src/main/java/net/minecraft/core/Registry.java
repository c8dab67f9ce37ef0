// Stand-in for Minecraft 1.19.2's Registry: the villager professions registry, holding the professions the mod names.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.npc.VillagerProfession;

public record Registry<T>(List<T> entries) {
    public static final Registry<VillagerProfession> f_122869_ = new Registry<>(List.of(
            VillagerProfession.f_35585_, VillagerProfession.f_35586_, VillagerProfession.f_35589_));

    public Stream<T> m_123024_() {
        return entries.stream();
    }
}
