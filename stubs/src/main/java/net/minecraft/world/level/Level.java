// Stand-in for Minecraft 1.19.2's Level: only whether it is client side.
package net.minecraft.world.level;

public abstract class Level {
    public final boolean f_46443_;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }
}
