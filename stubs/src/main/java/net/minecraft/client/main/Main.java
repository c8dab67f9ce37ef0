// Stand-in for Minecraft 1.19.2 with Forge: starts the mod, then runs, renders and saves a village of one villager a profession and a guard.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import tallestegg.guardvillagers.entities.Guard;

/**
 * Unlike Minecraft's Main, which starts the game client, this constructs the mod and ticks one
 * entity per profession plus a guard 20 times a second. It calls the RenderNameTagEvent handlers
 * found by reflection and saves each entity's ints to world/<name>.txt.
 */
public class Main {
    /** Arguments: the @Mod class, its @Mod.EventBusSubscriber classes, then the seconds to run (10) and "raid". */
    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        List<Method> handlers = new ArrayList<>();
        int seconds = 10;
        boolean raid = false;
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("raid")) {
                raid = true;
            } else if (args[i].matches("\\d+")) {
                seconds = Integer.parseInt(args[i]);
            } else {
                for (Method method : Class.forName(args[i]).getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0] == RenderNameTagEvent.class) {
                        handlers.add(method);
                    }
                }
            }
        }

        ServerLevel level = new ServerLevel();
        Map<String, Entity> entities = new LinkedHashMap<>();
        Registry.f_122869_.m_123024_().forEach(profession -> {
            Villager villager = new Villager(null, level);
            villager.m_34375_(new VillagerData(profession));
            entities.put(profession.f_35600_(), villager);
        });
        entities.put("guard", new Guard(null, level));
        int x = 0;
        for (Map.Entry<String, Entity> entity : entities.entrySet()) {
            entity.getValue().m_6034_(x += 2, 0, 5);
            Path save = Path.of("world", entity.getKey() + ".txt");
            if (Files.exists(save)) {
                CompoundTag tag = new CompoundTag();
                for (String line : Files.readAllLines(save)) {
                    String[] pair = line.split("=");
                    tag.m_128405_(pair[0], Integer.parseInt(pair[1]));
                }
                entity.getValue().m_7378_(tag);
            }
        }

        Raid village = new Raid(new BlockPos(0, 0, 5));
        EntityRenderer<Entity> renderer = new EntityRenderer<>();
        for (int second = 1; second <= seconds; second++) {
            // With the default 10 seconds, a raid starts in second 4 and is over from second 7.
            if (raid && second == seconds / 3 + 1) {
                level.raids.add(village);
            }
            village.over = second > 2 * seconds / 3;
            for (int tick = 0; tick < 20; tick++) {
                entities.values().forEach(Entity::m_8119_);
            }
            for (Map.Entry<String, Entity> entity : entities.entrySet()) {
                System.out.println(second + "s " + entity.getKey());
                for (Method handler : handlers) {
                    handler.invoke(null, new RenderNameTagEvent(entity.getValue(), new PoseStack(), renderer));
                }
            }
        }

        Files.createDirectories(Path.of("world"));
        for (Map.Entry<String, Entity> entity : entities.entrySet()) {
            CompoundTag tag = new CompoundTag();
            entity.getValue().m_7380_(tag);
            String text = "";
            for (String key : tag.m_128431_()) {
                text += key + "=" + tag.m_128451_(key) + "\n";
            }
            Files.writeString(Path.of("world", entity.getKey() + ".txt"), text);
        }
    }
}
