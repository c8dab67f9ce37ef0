/*
 * Starts the mod from an empty config folder and checks that it writes six default dialogue files,
 * which VillagerDialoguesLoader then serves per profession and raid state. It then edits
 * guard.json and starts the mod again to check that the edit is kept, not rewritten, and is read
 * back.
 */
package fr.fenvato.villagerbubble;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.npc.VillagerProfession;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class DialogueFilesTest {
    @Test
    void writesMissingFilesThenReadsEditedOnes() throws IOException {
        // Files left by other tests would otherwise be kept as they are and change the defaults
        // checked below.
        FileUtils.deleteDirectory(new File("config"));
        new VillagerSpeechMod();

        assertEquals(Set.of("none.json", "armorer.json", "cleric.json", "villager_raid.json", "guard.json", "guard_raid.json"),
                Set.of(TestWorld.CONFIG.toFile().list()));
        List<ColoredText> armorer = VillagerDialoguesLoader.getDialogues(VillagerProfession.f_35586_, false);
        assertEquals(6, VillagerDialoguesLoader.getTime(VillagerProfession.f_35586_, false));
        assertEquals(List.of("#FF7F00", "#FFFFFF"), armorer.stream().map(ColoredText::getHexColor).toList());
        assertEquals(8, VillagerDialoguesLoader.getTime(VillagerProfession.f_35589_, false));
        assertEquals("#bf19a9", VillagerDialoguesLoader.getDialogues(VillagerProfession.f_35589_, false).get(1).getHexColor());
        assertEquals(5, VillagerDialoguesLoader.getTime(VillagerProfession.f_35585_, false));
        assertEquals(List.of(), VillagerDialoguesLoader.getDialogues(VillagerProfession.f_35585_, false));
        assertEquals(List.of(), VillagerDialoguesLoader.getGuardDialogues(true));

        TestWorld.write("guard.json", 7, "Halt!", "Move along.");
        String edited = Files.readString(TestWorld.CONFIG.resolve("guard.json"));
        // TestWorld.write has already started the mod once; this second start checks that an
        // existing file is left byte for byte as it was.
        new VillagerSpeechMod();

        assertEquals(edited, Files.readString(TestWorld.CONFIG.resolve("guard.json")));
        assertEquals(7, VillagerDialoguesLoader.getGuardTime(false));
        List<ColoredText> guard = VillagerDialoguesLoader.getGuardDialogues(false);
        assertEquals(List.of("Halt!", "Move along."), guard.stream().map(ColoredText::getText).toList());
        assertEquals(TestWorld.color(1), guard.get(1).getHexColor());
    }
}
