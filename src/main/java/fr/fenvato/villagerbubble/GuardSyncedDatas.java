/*
 * Holds two string synced data accessors on the Guard class, one for the speech text and one for
 * its colour, which BubblesRender reads.
 */
package fr.fenvato.villagerbubble;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;

import tallestegg.guardvillagers.entities.Guard;

public class GuardSyncedDatas {
    public static final EntityDataAccessor<String> DATA_GUARD_TEXT = SynchedEntityData.m_135353_(Guard.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> DATA_GUARD_COLOR = SynchedEntityData.m_135353_(Guard.class, EntityDataSerializers.f_135030_);
}
