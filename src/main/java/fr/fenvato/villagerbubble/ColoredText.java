package fr.fenvato.villagerbubble;

public class ColoredText {
    /**
     * One line of a dialogue file: its "#RRGGBB" color and its text, written and parsed by Gson.
     */
    private String hexColor;
    private String text;

    public ColoredText(String hexColor, String text) {
        this.hexColor = hexColor;
        this.text = text;
    }

    public String getHexColor() {
        return hexColor;
    }

    public String getText() {
        return text;
    }
}
