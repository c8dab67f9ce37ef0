// Stand-in for Minecraft 1.19.2's FormattedText: plain text.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();

    static FormattedText m_130775_(String text) {
        return () -> text;
    }
}
