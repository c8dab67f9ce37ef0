// Stand-in for Minecraft 1.19.2's VillagerProfession: its name, and the professions the mod names.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String f_35600_) {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none");
    public static final VillagerProfession f_35586_ = new VillagerProfession("armorer");
    public static final VillagerProfession f_35589_ = new VillagerProfession("cleric");
}
