// Stand-in for Guard Villagers' Guard: a PathfinderMob declaring the methods GuardMixin injects into.
package tallestegg.guardvillagers.entities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Constructor and each method only call PathfinderMob's, adding no Guard behaviour.
 */
public class Guard extends PathfinderMob {
    public Guard(EntityType<? extends Guard> type, Level level) {
        super(type, level);
    }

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
