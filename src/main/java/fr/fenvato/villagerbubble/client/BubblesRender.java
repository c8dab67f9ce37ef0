/*
 * Draws a coloured speech bubble above villagers and guards whenever a name tag render event fires
 * for them. The handler reads the text and hex colour from the entity's synced data and wraps the
 * text at 300 pixels. It sizes the bubble from the line count and lets renderBubbleTexture tint
 * and draw the texture, then draws the lines just in front of it. The render dispatcher is fetched
 * on the first event and cached in a static field.
 */
package fr.fenvato.villagerbubble.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import fr.fenvato.villagerbubble.GuardSyncedDatas;
import fr.fenvato.villagerbubble.VillagerSpeechMod;
import fr.fenvato.villagerbubble.VillagerSyncedDatas;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tallestegg.guardvillagers.entities.Guard;

@Mod.EventBusSubscriber(modid = VillagerSpeechMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BubblesRender {
    private static final ResourceLocation TEXTURE = new ResourceLocation(VillagerSpeechMod.MODID, "textures/gui/bubble.png");
    private static EntityRenderDispatcher entityRenderDispatcher;
    @SubscribeEvent
    public static void renderNameTagEvent(RenderNameTagEvent event)
    {
        if(entityRenderDispatcher == null)
        {
            entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
        }

        if(event.getEntity() instanceof Villager || event.getEntity() instanceof Guard)
        {
            double distance = entityRenderDispatcher.m_114471_(event.getEntity());
            if (ForgeHooksClient.isNameplateInRenderDistance(event.getEntity(), distance)) {
                FormattedText text = FormattedText.m_130775_(getEntityText(event.getEntity()));
                // An empty text means the entity has nothing to say, so no bubble is drawn.
                if (!text.getString().isEmpty()) {
                    String hexColor = getEntityTextColor(event.getEntity());
                    PoseStack stack = event.getPoseStack();
                    Font font = event.getEntityRenderer().m_114481_();
                    int lines = font.m_92865_().m_92414_(text, 300, Style.f_131099_).size();
                    boolean multilines = lines > 1;
                    // The bubble rises with its line count: the entity's m_20206_() value plus 0.5
                    // plus 0.07 per line, so three lines add 0.21 above the 0.5 gap.
                    float offset = event.getEntity().m_20206_() + 0.5F + lines * 0.07F;
                    stack.m_85836_();
                    stack.m_85837_(0.0, offset, 0.0);
                    stack.m_85845_(entityRenderDispatcher.m_114470_());
                    stack.m_85841_(-0.011F, -0.011F, 0.011F);
                    // Wrapped text fills the whole 300-pixel wrap width, so the bubble is fixed at
                    // 314. A single line uses its own width plus 20, so a 120-pixel line gives a
                    // 140-pixel bubble.
                    int bubbleWidth = multilines ? 314 : font.m_92852_(text) + 20;
                    // 14 pixels of padding plus 12 per line, so two lines give 38.
                    int bubbleHeight = 14 + 12 * lines;
                    renderBubbleTexture(stack, bubbleWidth, bubbleHeight, hexColor);
                    // A small step along Z keeps the text from sharing the bubble's depth.
                    stack.m_85837_(0.0, 0.0, -0.1F);
                    int textX = 8;
                    int textY = 4;
                    // Wrapping uses the same 300 width as the line count above, so the drawn lines
                    // match the bubble's sizing.
                    for (FormattedCharSequence line : font.m_92923_(text, 300)) {
                        font.m_92877_(stack, line, -bubbleWidth / 2.0F + textX, textY, -1);
                        // Lines advance 9 pixels each, while the bubble height allows 12 per line.
                        textY += 9;
                    }
                    // Pops the pose pushed above, so later rendering is not offset, rotated or
                    // scaled.
                    stack.m_85849_();
                }
            }
        }
    }


    /**
     * Any entity that is not a Villager is read as a Guard, so callers must pass one of the two
     * types.
     */
    public static String getEntityText(Entity entity)
    {
        if(entity instanceof Villager)
        {
            return entity.m_20088_().m_135370_(VillagerSyncedDatas.DATA_VILLAGER_TEXT);
        }else
        {
            return entity.m_20088_().m_135370_(GuardSyncedDatas.DATA_GUARD_TEXT);
        }
    }

    public static String getEntityTextColor(Entity entity)
    {
        if(entity instanceof Villager)
        {
            return entity.m_20088_().m_135370_(VillagerSyncedDatas.DATA_VILLAGER_COLOR);
        }else
        {
            return entity.m_20088_().m_135370_(GuardSyncedDatas.DATA_GUARD_COLOR);
        }
    }

    private static void renderBubbleTexture(PoseStack stack, int bubbleWidth, int bubbleHeight, String hexColor) {
        // Colors are given as "#RRGGBB"
        long colorValue = Long.decode(hexColor);
        // Long.decode above reads the # prefix as hex, so "#1063e8" becomes 0x1063E8, giving red
        // 16, green 99 and blue 232; a malformed colour string throws NumberFormatException.
        int red = (int) (colorValue >> 16) & 0xFF;
        int green = (int)(colorValue >> 8) & 0xFF;
        int blue = (int) colorValue & 0xFF;

        RenderSystem.m_157456_(0, TEXTURE);
        RenderSystem.m_69482_();
        // Each channel is scaled to 0 to 1 to tint the texture; red 16 becomes about 0.063.
        RenderSystem.m_157429_(red / 255.0F, green / 255.0F, blue / 255.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        // Starting at minus half the width centres the bubble horizontally over the entity.
        GuiComponent.m_93160_(stack, -(bubbleWidth / 2), 0, bubbleWidth, bubbleHeight, 0.0F, 0.0F, 512, 90, 512, 512);
        // Back to white, so the text and later drawing are not tinted.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
