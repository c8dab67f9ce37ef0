/*
 * Declares two string synced data accessors on the Villager class, one holding the speech text and
 * one holding the hex colour, both read by BubblesRender when drawing the bubble.
 */
package fr.fenvato.villagerbubble;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.npc.Villager;

public class VillagerSyncedDatas {
    public static final EntityDataAccessor<String> DATA_VILLAGER_TEXT = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> DATA_VILLAGER_COLOR = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135030_);
}
