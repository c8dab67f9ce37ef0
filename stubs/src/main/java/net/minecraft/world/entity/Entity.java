// Stand-in for Minecraft 1.19.2's Entity: its synced data, level, position and the methods that are ticked, defined and saved.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public Level f_19853_;
    private double x, y, z;

    protected Entity(EntityType<?> type, Level level) {
        this.f_19853_ = level;
        this.m_8097_();
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** Height: villagers and guards are 1.95 blocks tall. */
    public float m_20206_() {
        return 1.95F;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void m_8119_() {
    }

    protected void m_8097_() {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }
}
