/*
 * Plain data shape that Gson writes to and reads from each dialogue JSON file: a display time in
 * seconds and a list of coloured lines.
 */
package fr.fenvato.villagerbubble;

import java.util.List;

public class JsonProfessionDialogues {
    private int dialogueTimeSec = 5;
    private List<ColoredText> coloredTexts;

    public JsonProfessionDialogues(int dialogueTimeSec, List<ColoredText> coloredTexts) {
        this.dialogueTimeSec = dialogueTimeSec;
        this.coloredTexts = coloredTexts;
    }

    public int getDialogueTimeSec() {
        return dialogueTimeSec;
    }

    public List<ColoredText> getColoredTexts() {
        return coloredTexts;
    }
}
