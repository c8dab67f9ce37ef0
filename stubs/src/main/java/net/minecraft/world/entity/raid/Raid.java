// Stand-in for Minecraft 1.19.2's Raid: a raid around a centre, active until it is stopped, over once won or lost.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;

public class Raid {
    public final BlockPos center;
    public boolean active = true;
    public boolean over;

    public Raid(BlockPos center) {
        this.center = center;
    }

    public boolean m_37782_() {
        return active;
    }

    public boolean m_37706_() {
        return over;
    }
}
