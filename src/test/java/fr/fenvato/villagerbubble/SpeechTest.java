/*
 * Ticks villagers and guards by hand and reads the text and colour they sync, to check which
 * dialogue line is shown and when. Each test writes its dialogue files through TestWorld, which
 * restarts the mod so they are read, before making its entities; 20 ticks count as one second of a
 * file's interval.
 */
package fr.fenvato.villagerbubble;

import static fr.fenvato.villagerbubble.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;

import org.junit.jupiter.api.Test;

import tallestegg.guardvillagers.entities.Guard;

/**
 * Villagers and guards ticked in a server level, with the mixins applied by Mixin at class load.
 */
class SpeechTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own level and no
     * raids.
     */
    private final ServerLevel level = new ServerLevel();

    @Test
    void villagerSpeaksItsProfessionLinesInTurnAtItsInterval() throws IOException {
        List<String> lines = List.of("a", "b", "c");
        write("armorer.json", 2, "a", "b", "c");
        Villager villager = armorer(level);

        // With a 2-second interval the first line appears on tick 40, so 39 ticks leave the text
        // empty.
        tick(villager, 39);
        assertEquals("", text(villager));
        tick(villager, 1);
        // The first line may be any of the three; after it the lines follow in file order and
        // wrap, so first = 2 gives index 0 next.
        int first = lines.indexOf(text(villager));
        assertTrue(first >= 0);
        assertEquals(color(first), color(villager));
        tick(villager, 40);
        assertEquals(lines.get((first + 1) % 3), text(villager));
        assertEquals(color((first + 1) % 3), color(villager));
        tick(villager, 40);
        assertEquals(lines.get((first + 2) % 3), text(villager));
    }

    @Test
    void villagerSpeaksRaidLinesAtTheRaidIntervalUntilTheRaidIsOver() throws IOException {
        write("armorer.json", 3, "a", "b");
        write("villager_raid.json", 1, "run", "hide");
        Villager villager = armorer(level);
        // The villager stands at the origin, 10 blocks from the raid centre, well inside the
        // 96-block radius the level searches.
        Raid raid = new Raid(new BlockPos(10, 0, 0));
        level.raids.add(raid);

        tick(villager, 20);
        String first = text(villager);
        assertTrue(List.of("run", "hide").contains(first));
        tick(villager, 20);
        assertEquals(first.equals("run") ? "hide" : "run", text(villager));

        raid.over = true;
        // Once the raid is over, the last raid line stays for the armorer's 3 seconds: it was
        // shown at tick 40 and changes on tick 100, 60 ticks later.
        tick(villager, 59);
        assertTrue(List.of("run", "hide").contains(text(villager)));
        tick(villager, 1);
        assertTrue(List.of("a", "b").contains(text(villager)));
    }

    @Test
    void guardSpeaksGuardLinesAndRaidLinesAtTheRaidInterval() throws IOException {
        write("guard.json", 3, "halt");
        write("guard_raid.json", 1, "to arms");
        Guard guard = new Guard(null, level);

        tick(guard, 60);
        assertEquals("halt", guard.m_20088_().m_135370_(GuardSyncedDatas.DATA_GUARD_TEXT));
        level.raids.add(new Raid(new BlockPos(0, 0, 0)));
        tick(guard, 20);
        assertEquals("to arms", guard.m_20088_().m_135370_(GuardSyncedDatas.DATA_GUARD_TEXT));
        assertEquals(color(0), guard.m_20088_().m_135370_(GuardSyncedDatas.DATA_GUARD_COLOR));
    }

    @Test
    void savedLineIsShownAgainOnLoadAndRestartsWhenTheListShrank() throws IOException {
        write("armorer.json", 1, "a", "b", "c");
        Villager villager = armorer(level);
        tick(villager, 20);
        CompoundTag tag = new CompoundTag();
        villager.m_7380_(tag);
        assertEquals(text(villager), List.of("a", "b", "c").get(tag.m_128451_("currentText")));

        Villager loaded = armorer(level);
        loaded.m_7378_(tag);
        assertEquals(text(villager), text(loaded));

        write("armorer.json", 1, "a");
        tag.m_128405_("currentText", 2);
        loaded = armorer(level);
        loaded.m_7378_(tag);
        assertEquals("a", text(loaded));
    }

    @Test
    void emptyListBlanksTextAndColor() throws IOException {
        write("armorer.json", 1, "a");
        Villager villager = armorer(level);
        tick(villager, 20);
        assertEquals("a", text(villager));

        // With no lines at all, both synced values become empty strings on the next interval.
        write("armorer.json", 1);
        tick(villager, 20);
        assertEquals("", text(villager));
        assertEquals("", color(villager));
    }
}
