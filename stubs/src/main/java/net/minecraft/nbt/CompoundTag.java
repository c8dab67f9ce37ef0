// Stand-in for Minecraft 1.19.2's CompoundTag: named ints.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CompoundTag {
    /**
     * Keys iterate sorted here, unlike Minecraft's hash-ordered CompoundTag.
     */
    private final Map<String, Integer> ints = new TreeMap<>();

    public void m_128405_(String key, int value) {
        ints.put(key, value);
    }

    public int m_128451_(String key) {
        return ints.getOrDefault(key, 0);
    }

    public Set<String> m_128431_() {
        return ints.keySet();
    }
}
