/*
 * Gives guards rotating speech lines on the server: tick counts up each game tick, and once the
 * interval for the current raid state passes, the next ColoredText from VillagerDialoguesLoader is
 * pushed into the DATA_GUARD_TEXT and DATA_GUARD_COLOR keys. checkRaid refreshes the raid flag
 * every 5 ticks, and that flag picks both the list and the interval. Only the line index is saved;
 * loading clamps it and pushes that line again.
 */
package fr.fenvato.villagerbubble.mixins;

import fr.fenvato.villagerbubble.ColoredText;
import fr.fenvato.villagerbubble.GuardSyncedDatas;
import fr.fenvato.villagerbubble.VillagerDialoguesLoader;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tallestegg.guardvillagers.entities.Guard;

@Mixin(Guard.class)
public abstract class GuardMixin extends PathfinderMob {

	protected GuardMixin(EntityType<? extends PathfinderMob> entityType, Level level) {
			super(entityType, level);
	}

	/**
	 * Ticks since the last rotation; it is not saved, so it starts at 0 after loading.
	 */
	private int tick;
	private int currentText = 0;
	private boolean isRaid;
	
	@Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
	public void addAdditionalSaveData(CompoundTag tag, CallbackInfo ci){
		tag.m_128405_("currentText", currentText);
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	public void readAdditionalSaveData(CompoundTag tag, CallbackInfo ci){
		this.currentText = tag.m_128451_("currentText");
		List<ColoredText> coloredTexts = VillagerDialoguesLoader.getGuardDialogues(this.checkRaid());
		if(!coloredTexts.isEmpty()){
			// The list may have shrunk since saving, so an index past its end falls back to 0
			// before get.
			if(this.currentText >= coloredTexts.size()) this.currentText = 0;
			ColoredText text = coloredTexts.get(currentText);
			this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_TEXT, text.getText());
			this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_COLOR, text.getHexColor());
		}
	}
	
	@Inject(method = "tick", at = @At("TAIL"))
	public void tick(CallbackInfo ci){
		if(!this.f_19853_.f_46443_){
			List<ColoredText> coloredTexts = VillagerDialoguesLoader.getGuardDialogues(isRaid);
			this.tick++;
			// When the flag first turns true, the raid list is used right away and a random start
			// index is drawn within its size.
			if(this.tick % 5 == 0){
				if(!this.isRaid){
					if(this.checkRaid()){
						coloredTexts = VillagerDialoguesLoader.getGuardDialogues(true);
						this.isRaid = true;
						if(!coloredTexts.isEmpty()) this.currentText = new Random().nextInt(coloredTexts.size());
					}
				}
				this.isRaid = this.checkRaid();
			}
		// The interval follows the raid flag: getGuardTime seconds at 20 ticks each, so 3 gives 60 ticks.
		if(tick >= (VillagerDialoguesLoader.getGuardTime(isRaid) * 20)){
			// An empty list clears both keys without resetting tick, so this branch repeats on
			// each tick. Otherwise the index wraps: with 3 lines, 2 becomes 3 and then 0.
			if(!coloredTexts.isEmpty()){
				this.tick = 0;
				this.currentText++;
				if(this.currentText >= coloredTexts.size()) this.currentText = 0;
				// Empty text is either the default from defineSyncedData or the cleared state, so
				// the first line shown is random.
				if(this.f_19804_.m_135370_(GuardSyncedDatas.DATA_GUARD_TEXT).isEmpty()) {
					this.currentText = new Random().nextInt(coloredTexts.size());
				}
				ColoredText text = coloredTexts.get(currentText);
				this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_TEXT, text.getText());
				this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_COLOR, text.getHexColor());
			} else {
				this.currentText = 0;
				this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_TEXT, "");
				this.f_19804_.m_135381_(GuardSyncedDatas.DATA_GUARD_COLOR, "");
			}
		}
		}
	}
	@Inject(method = "defineSynchedData()V", at = @At("TAIL"))
	public void defineSyncedData(CallbackInfo ci){
		this.f_19804_.m_135372_(GuardSyncedDatas.DATA_GUARD_TEXT, "");
		this.f_19804_.m_135372_(GuardSyncedDatas.DATA_GUARD_COLOR, "#FFFFFF");
	}
	/**
	 * True only when a raid exists at this position, m_37782_ is true and m_37706_ is false.
	 */
	private boolean checkRaid(){
		if(!this.f_19853_.m_5776_()){
			Raid raid = ((ServerLevel) this.f_19853_).m_8832_(this.m_20183_());
			if (raid != null) {
				if (raid.m_37782_()) {
					if (!raid.m_37706_()) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
