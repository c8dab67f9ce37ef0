// Stand-in for Minecraft 1.19.2's EntityDataSerializer: only the type of the value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
