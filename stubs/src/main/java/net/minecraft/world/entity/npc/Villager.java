// Stand-in for Minecraft 1.19.2's Villager: its profession, and the members VillagerMixin injects into and shadows.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private boolean f_150007_;
    private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    public void m_34375_(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    protected int m_35529_() {
        return 0;
    }

    protected void m_8024_() {
    }

    public boolean m_183595_() {
        return f_19853_.m_5776_();
    }

    /**
     * A tick only runs Entity's empty tick here, while Minecraft's Villager does its own work each
     * tick.
     */
    public void m_8119_() {
        super.m_8119_();
    }

    protected void m_8097_() {
        super.m_8097_();
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }
}
