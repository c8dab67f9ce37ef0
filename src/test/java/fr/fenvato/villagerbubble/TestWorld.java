/*
 * Shared by the tests: dialogue files go to a config folder relative to the working directory, and
 * each write restarts the mod so its loader reads them. Entities are then made, ticked and read
 * through their synced data.
 */
package fr.fenvato.villagerbubble;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;

/**
 * Writes dialogue files as a player would and restarts the mod to read them; makes and ticks entities.
 */
public final class TestWorld {
    public static final Path CONFIG = Path.of("config/villager_bubbles");

    /** Writes a dialogue file whose line i is coloured color(i), then constructs the mod again. */
    public static void write(String file, int seconds, String... lines) throws IOException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            // The keys are the field names of ColoredText, so parsing the file fills those fields.
            texts.add("{\"hexColor\": \"" + color(i) + "\", \"text\": \"" + lines[i] + "\"}");
        }
        Files.createDirectories(CONFIG);
        // dialogueTimeSec is the interval in seconds between lines; with no lines the file holds
        // "coloredTexts": [].
        Files.writeString(CONFIG.resolve(file), "{\"dialogueTimeSec\": " + seconds + ", \"coloredTexts\": [" + String.join(", ", texts) + "]}");
        new VillagerSpeechMod();
    }

    public static String color(int line) {
        return String.format("#%06X", line + 1);
    }

    public static Villager armorer(ServerLevel level) {
        Villager villager = new Villager(null, level);
        villager.m_34375_(new VillagerData(VillagerProfession.f_35586_));
        return villager;
    }

    public static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.m_8119_();
        }
    }

    public static String text(Villager villager) {
        return villager.m_20088_().m_135370_(VillagerSyncedDatas.DATA_VILLAGER_TEXT);
    }

    public static String color(Villager villager) {
        return villager.m_20088_().m_135370_(VillagerSyncedDatas.DATA_VILLAGER_COLOR);
    }
}
