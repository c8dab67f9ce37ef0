// Stand-in for Forge's ForgeHooksClient: name tags show within Forge's default range of 64 blocks.
package net.minecraftforge.client;

import net.minecraft.world.entity.Entity;

public class ForgeHooksClient {
    public static boolean isNameplateInRenderDistance(Entity entity, double squareDistance) {
        return squareDistance <= 64.0 * 64.0;
    }
}
