// Stand-in for Minecraft 1.19.2's StringSplitter: 6 units a character, lines wrapped between words.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
    /**
     * Every character is 6 units wide here, unlike Minecraft, which measures each glyph.
     */
    public int width(String text) {
        return 6 * text.length();
    }

    public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style) {
        List<FormattedText> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && width(line + " " + word) > maxWidth) {
                lines.add(FormattedText.m_130775_(line));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(FormattedText.m_130775_(line));
        return lines;
    }
}
