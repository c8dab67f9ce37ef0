/*
 * Renders name-tag bubbles through renderer classes that print what they draw, and compares that
 * output. It checks the bubble's size and tint, the wrapped lines and their positions, and that
 * nothing at all is drawn for a speaker out of range or with no text.
 */
package fr.fenvato.villagerbubble.client;

import static fr.fenvato.villagerbubble.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.client.event.RenderNameTagEvent;

import org.junit.jupiter.api.Test;

import tallestegg.guardvillagers.entities.Guard;

class BubblesRenderTest {
    private final ServerLevel level = new ServerLevel();

    /** What the stand-in renderer prints when the name tag event reaches BubblesRender. */
    private static String render(Entity entity) {
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // Output is caught in memory only for this call; the finally puts the console back even if
        // the handler throws.
        System.setOut(new PrintStream(drawn, true));
        try {
            BubblesRender.renderNameTagEvent(new RenderNameTagEvent(entity, new PoseStack(), new EntityRenderer<>()));
        } finally {
            System.setOut(out);
        }
        return drawn.toString();
    }

    @Test
    void drawsATintedBubbleSizedToItsLinesOverSpeakersInRange() throws IOException {
        write("armorer.json", 1, "Hello there");
        write("guard.json", 1, "Stay behind the walls until the bells ring, then run for the iron golem");
        Villager villager = armorer(level);
        villager.m_6034_(0, 0, 3);
        Guard guard = new Guard(null, level);
        guard.m_6034_(3, 0, 0);
        tick(villager, 20);
        tick(guard, 20);

        // "Hello there" measures 11 × 6 = 66 units, and the bubble is 20 wider at 86; its tint
        // #000001 is the line's colour, while the text itself is drawn white.
        assertEquals("""
                  texture villagerspeech:textures/gui/bubble.png
                  bubble 86x26 tinted #000001
                  line "Hello there" at -35, 4 tinted #FFFFFF
                """, render(villager));
        // The guard's line wraps after "then", whose 48 characters measure 288 units; the second
        // line makes the bubble 12 taller and is drawn 9 below the first.
        assertEquals("""
                  texture villagerspeech:textures/gui/bubble.png
                  bubble 314x38 tinted #000001
                  line "Stay behind the walls until the bells ring, then" at -149, 4 tinted #FFFFFF
                  line "run for the iron golem" at -149, 13 tinted #FFFFFF
                """, render(guard));

        // At 65 blocks the squared distance 4225 exceeds 64 × 64 = 4096, so nothing is drawn; an
        // unticked villager has no text and draws nothing either.
        villager.m_6034_(0, 0, 65);
        assertEquals("", render(villager));
        assertEquals("", render(armorer(level)));
    }
}
