/*
 * Mod entry point; its constructor loads every dialogue file once, when the mod is created.
 */
package fr.fenvato.villagerbubble;

import net.minecraftforge.fml.common.Mod;

@Mod("villagerspeech")
public class VillagerSpeechMod {
    public static final String MODID = "villagerspeech";

    public VillagerSpeechMod() {
        VillagerDialoguesLoader.loadDialogues();
        System.out.println(false);
    }
}
