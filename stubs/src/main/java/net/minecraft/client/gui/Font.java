// Stand-in for Minecraft 1.19.2's Font: measures and wraps with its StringSplitter; drawing prints each line, where it goes and its tint.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private final StringSplitter splitter = new StringSplitter();

    public StringSplitter m_92865_() {
        return splitter;
    }

    public int m_92852_(FormattedText text) {
        return splitter.width(text.getString());
    }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        return splitter.m_92414_(text, maxWidth, Style.f_131099_).stream()
                .map(line -> new FormattedCharSequence(line.getString())).toList();
    }

    /**
     * The color argument is ignored and RenderSystem's tint is printed instead, unlike Minecraft's
     * Font, which draws in the given color.
     */
    public int m_92877_(PoseStack stack, FormattedCharSequence line, float x, float y, int color) {
        System.out.printf("  line \"%s\" at %.0f, %.0f tinted %s%n", line.text(), x, y, RenderSystem.tint);
        return (int) x + splitter.width(line.text());
    }
}
