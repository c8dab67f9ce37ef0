/*
 * Gives villagers rotating speech lines: tick counts up while m_183595_ is false, and when the
 * interval passes, the next ColoredText is written to DATA_VILLAGER_TEXT and DATA_VILLAGER_COLOR.
 * VillagerDialoguesLoader looks up both the list and the interval by m_7141_().m_35571_() and the
 * raid flag, which checkRaid refreshes every 5 ticks. Only the index is saved; defineSyncedData
 * sets the empty text that marks no line shown yet.
 */
package fr.fenvato.villagerbubble.mixins;

import fr.fenvato.villagerbubble.ColoredText;
import fr.fenvato.villagerbubble.VillagerDialoguesLoader;
import fr.fenvato.villagerbubble.VillagerSyncedDatas;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager {

	@Shadow
	private boolean f_150007_;

	@Shadow
	public abstract VillagerData m_7141_();

	@Shadow
	protected abstract int m_35529_();

	@Shadow
	protected abstract void m_8024_();

	@Shadow
	public abstract void m_7378_(CompoundTag tag);

	@Shadow
	public abstract boolean m_183595_();

	/**
	 * Ticks since the last rotation; it is not saved and keeps climbing while the list is empty.
	 */
	private int tick;
	private int currentText = 0;
	/**
	 * Raid state from the last 5-tick check; it chooses the list and interval until the next
	 * check.
	 */
	private boolean isRaid = false;

	public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level) {
		super(entityType, level);
	}
	
	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	public void addAdditionalSaveData(CompoundTag tag, CallbackInfo ci){
		tag.m_128405_("currentText", currentText);
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	public void readAdditionalSaveData(CompoundTag tag, CallbackInfo ci){
		this.currentText = tag.m_128451_("currentText");
		List<ColoredText> coloredTexts = VillagerDialoguesLoader.getDialogues(this.m_7141_().m_35571_(), this.checkRaid());
		if(!coloredTexts.isEmpty()){
			// Clamps an index saved against a longer list to 0 so get stays in range.
			if(this.currentText >= coloredTexts.size()) this.currentText = 0;
			ColoredText text = coloredTexts.get(currentText);
			this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_TEXT, text.getText());
			this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_COLOR, text.getHexColor());
		}
	}

	@Inject(method = "tick", at = @At("TAIL"))
	public void tick(CallbackInfo ci){
		if(!this.m_183595_()){
			List<ColoredText> coloredTexts = VillagerDialoguesLoader.getDialogues(this.m_7141_().m_35571_(), isRaid);
			this.tick++;
			if(this.tick % 5 == 0){
				// A random index in the raid list is drawn only on a false-to-true change. The
				// assignment after this block keeps the flag in step with checkRaid and turns it
				// off when the raid ends.
				if(!this.isRaid){
					if(this.checkRaid()){
						coloredTexts = VillagerDialoguesLoader.getDialogues(this.m_7141_().m_35571_(), true);
						this.isRaid = true;
						if(!coloredTexts.isEmpty()) this.currentText = new Random().nextInt(coloredTexts.size());
					}
				}
				this.isRaid = this.checkRaid();
			}
		if(tick >= (VillagerDialoguesLoader.getTime(this.m_7141_().m_35571_(), isRaid) * 20)){
			if(!coloredTexts.isEmpty()){
			this.tick = 0;
			this.currentText++;
			if(this.currentText >= coloredTexts.size()) this.currentText = 0;
				// An empty text key means nothing has been shown yet, so the advanced index is
				// replaced by a random one.
				if(this.f_19804_.m_135370_(VillagerSyncedDatas.DATA_VILLAGER_TEXT).isEmpty()){
					this.currentText = new Random().nextInt(coloredTexts.size());
				}
			ColoredText text = coloredTexts.get(currentText);
			this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_TEXT, text.getText());
			this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_COLOR, text.getHexColor());
			} else {
				// With no lines, both keys are cleared and tick is not reset, so this runs on
				// every later tick.
				this.currentText = 0;
				this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_TEXT, "");
				this.f_19804_.m_135381_(VillagerSyncedDatas.DATA_VILLAGER_COLOR, "");

			}
		}
		}
	}
	private boolean checkRaid(){
		// Returns true only for a raid found at the villager's position where m_37782_ is true and
		// m_37706_ is false.
		if(!this.m_183595_()){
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
	@Inject(method = "defineSynchedData()V", at = @At("TAIL"))
	public void defineSyncedData(CallbackInfo ci){
		this.f_19804_.m_135372_(VillagerSyncedDatas.DATA_VILLAGER_TEXT, "");
		this.f_19804_.m_135372_(VillagerSyncedDatas.DATA_VILLAGER_COLOR, "#FFFFFF");
	}
}
