// Stand-in for Minecraft 1.19.2's ServerLevel: a server-side level and its raids.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Raid> raids = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /** The raid whose centre is within 96 blocks of the position, or null. */
    public Raid m_8832_(BlockPos pos) {
        for (Raid raid : raids) {
            if (raid.center.m_123331_(pos) < 96 * 96) {
                return raid;
            }
        }
        return null;
    }
}
