/*
 * Reads dialogue lists and display times from JSON files under config/villager_bubbles/ and keeps
 * them in static maps for later lookup. There is one file per registered villager profession, plus
 * villager_raid, guard and guard_raid. loadDialogues has to run before any getter: it fills the
 * sample table, creates the folder and calls loadFile for each file. loadFile writes a default
 * file (a sample, or empty with 5 seconds) when the file is absent, then parses it. Guard entries
 * are keyed by the raid flag instead of by profession.
 */
package fr.fenvato.villagerbubble;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.apache.commons.io.FileUtils;

public class VillagerDialoguesLoader {
    private static Map<VillagerProfession, List<ColoredText>> professionDialogues = new HashMap<>();
    /**
     * Keyed by the raid flag: false holds guard.json and true holds guard_raid.json.
     */
    private static Map<Boolean, List<ColoredText>> guardDialogues = new HashMap<>();
    private static Map<VillagerProfession, Integer> professionDialogueTimes = new HashMap<>();
    private static Map<Boolean, Integer> guardDialogueTimes = new HashMap<>();
    /**
     * A single raid list is shared by every villager profession and is filled from
     * villager_raid.json.
     */
    private static List<ColoredText> villagerRaidDialogues = new ArrayList<>();
    private static int villagerRaidDialoguesTimes = 0;
    /**
     * Lenient parsing lets hand-edited JSON with minor syntax slips still load, and pretty
     * printing keeps the written default files readable.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().setLenient().create();
    /**
     * Sample content is written only when a profession's file is first created; existing files are
     * never overwritten with it.
     */
    private static final Map<VillagerProfession,JsonProfessionDialogues> SAMPLES_DIALOGUES = new HashMap<>();

    public static void loadDialogues()
    {
        // Samples must be in place before any file is created, because loadFile copies from this
        // table.
        addSamples();
        try{
            File configRoot = new File("config/villager_bubbles/");
            if (!configRoot.getAbsoluteFile().exists())
            {
                configRoot.getAbsoluteFile().mkdirs();
            }

            // Each profession in the registry gets its own file, named by profession.f_35600_()
            // followed by .json.
            for(VillagerProfession profession : Registry.f_122869_.m_123024_().toList())
            {
                File professionFile = new File(configRoot, profession.f_35600_()+ ".json");
                loadFile(professionFile, profession, false);
            }

            File villagerRaidFile = new File(configRoot, "villager_raid.json");
            File guardFile = new File(configRoot, "guard.json");
            File guardRaidFile = new File(configRoot, "guard_raid.json");

            // The profession argument must be non-null here only so that loadFile takes the
            // villager branch instead of the guard one; with raid true the result goes to the
            // shared raid list.
            loadFile(villagerRaidFile, VillagerProfession.f_35585_, true);
            // A null profession sends the result to the guard maps, keyed by the raid flag.
            loadFile(guardFile, null, false);
            loadFile(guardRaidFile, null, true);

        }
        catch (IOException exception)
        {
            // An IO failure stops the remaining files from loading, and the maps keep whatever was
            // stored before the failure.
            exception.printStackTrace();
        }
    }

    private static void loadFile(File file, VillagerProfession profession, boolean raid) throws IOException {
        if(!file.exists())
        {
            file.createNewFile();
            // Default used when this profession has no sample. For guards the profession is null,
            // so containsKey(null) is false and they always get 5 seconds with an empty list.
            JsonProfessionDialogues jsonProfessionDialogues = new JsonProfessionDialogues(5, Arrays.asList());
            if(SAMPLES_DIALOGUES.containsKey(profession))
                jsonProfessionDialogues = SAMPLES_DIALOGUES.get(profession);

            FileUtils.writeStringToFile(file, gson.toJson(jsonProfessionDialogues), StandardCharsets.UTF_8);
        }

        // The file is read back even right after being written, so defaults and user edits go
        // through the same parsing path.
        JsonProfessionDialogues jsonProfessionDialogues = gson.fromJson(FileUtils.readFileToString(file, StandardCharsets.UTF_8), JsonProfessionDialogues.class);
        if(profession != null)
        {
            if(raid)
            {
                villagerRaidDialogues = jsonProfessionDialogues.getColoredTexts();
                villagerRaidDialoguesTimes = jsonProfessionDialogues.getDialogueTimeSec();
            }
            else
            {
                professionDialogues.put(profession, jsonProfessionDialogues.getColoredTexts());
                professionDialogueTimes.put(profession, jsonProfessionDialogues.getDialogueTimeSec());
            }
        }
        else
        {
            guardDialogues.put(raid, jsonProfessionDialogues.getColoredTexts());
            guardDialogueTimes.put(raid, jsonProfessionDialogues.getDialogueTimeSec());
        }
    }

    public static List<ColoredText> getDialogues(VillagerProfession profession, boolean raid)
    {
        // Outside a raid the list is looked up by profession, and it is null for a profession that
        // was never loaded. During a raid every profession gets the same list.
        return !raid ? professionDialogues.get(profession) : villagerRaidDialogues;
    }

    public static List<ColoredText> getGuardDialogues(boolean raid)
    {
        return guardDialogues.get(raid);
    }

    public static int getTime(VillagerProfession profession, boolean raid)
    {
        // The stored Integer is unboxed, so a profession with no entry throws NullPointerException
        // instead of returning a default.
        return !raid ? professionDialogueTimes.get(profession) : villagerRaidDialoguesTimes;
    }

    public static int getGuardTime(boolean raid)
    {
        // Unboxing also means this throws if loadDialogues has not stored an entry for this raid
        // flag.
        return guardDialogueTimes.get(raid);
    }

    /**
     * Only two professions get sample lines, and each sample carries its own display time: 6 and 8
     * seconds.
     */
    private static void addSamples()
    {
        SAMPLES_DIALOGUES.put(VillagerProfession.f_35586_,
                new JsonProfessionDialogues(6, Lists.newArrayList(
                        new ColoredText("#FF7F00", "By gathering Creeper Spores and Gold Bars you can make an armor that is highly resistant to explosions"),
                        new ColoredText("#FFFFFF", "The sharp teetch of the Shield of The Deep inflicts bleed on creatures that hit it")
                )));

        SAMPLES_DIALOGUES.put(VillagerProfession.f_35589_,
                new JsonProfessionDialogues(8, Lists.newArrayList(
                        new ColoredText("#1063e8", "I would really like to obtain a Bone Serpent Tooth to be able to see under the lava, but I have to be careful to not burn myself"),
                        new ColoredText("#bf19a9", "Pufferfish are very useful to create Potions that allow to breathe through water temporarily")
                ))
        );
    }
}
