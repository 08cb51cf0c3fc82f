/*
 * Sets up everything client-only: entity renderers, two HUD overlays, the pistol tooltip, extra
 * item models, a receiver for the card particle payload, and three world render passes that run
 * after translucent geometry. Each render pass scans a box around the local player. One draws a
 * growing, fading textured cube for each domain rift, and the other two draw trails behind winning
 * cards and crystal bullets. Trail positions live in TRAILS, keyed by entity UUID, so each
 * entity's history survives between frames and is handed to WinWeaponsRenderUtil.renderEntityTrail
 * every frame.
 */
package net.norlanix.winweapons;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.norlanix.winweapons.client.event.DomainRiftChargeRenderEvent;
import net.norlanix.winweapons.client.event.WinningHandChargeRenderEvent;
import net.norlanix.winweapons.client.render.CrystalBulletEntityRenderer;
import net.norlanix.winweapons.client.render.CrystalBulletShardEntityRenderer;
import net.norlanix.winweapons.client.render.DomainRiftEntityRenderer;
import net.norlanix.winweapons.client.render.HeavyBrickEntityRenderer;
import net.norlanix.winweapons.client.render.WinningCardEntityRenderer;
import net.norlanix.winweapons.entity.CrystalBulletEntity;
import net.norlanix.winweapons.entity.DomainRiftEntity;
import net.norlanix.winweapons.entity.WinningCardEntity;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.item.component.CrystalPistolTooltipComponent;
import net.norlanix.winweapons.item.component.CrystalPistolTooltipData;
import net.norlanix.winweapons.networking.WinningCardParticlePayload;

public class WinWeaponsClient implements ClientModInitializer {
    /**
     * Suit model ids; the model loading plugin at the end of onInitializeClient adds the same five
     * paths, so a renamed path must change in both places.
     */
    public static final class_2960 CLUBS_MODEL = WinWeapons.id("item/winning_hand_clubs");
    public static final class_2960 HEARTS_MODEL = WinWeapons.id("item/winning_hand_hearts");
    public static final class_2960 DIAMONDS_MODEL = WinWeapons.id("item/winning_hand_diamonds");
    public static final class_2960 SPADES_MODEL = WinWeapons.id("item/winning_hand_spades");
    public static final class_2960 JOKER_MODEL = WinWeapons.id("item/winning_hand_joker");
    /**
     * Per-entity trail history shared by the card and bullet trail passes. An entry is created the
     * first time a UUID is seen, and this class only adds entries, never removes them.
     */
    public static final Map<UUID, Deque<class_243>> TRAILS = new HashMap<>();

    @Override
    public void onInitializeClient() {
        WinWeaponsParticles.initClient();
        //Register Renders for new Entities
        EntityRendererRegistry.register(WinWeaponsEntityTypes.WINNING_CARD_ENTITY, WinningCardEntityRenderer::new);
        EntityRendererRegistry.register(WinWeaponsEntityTypes.HEAVY_BRICK_ENTITY, HeavyBrickEntityRenderer::new);
        EntityRendererRegistry.register(WinWeaponsEntityTypes.CRYSTAL_BULLET_ENTITY, CrystalBulletEntityRenderer::new);
        EntityRendererRegistry.register(WinWeaponsEntityTypes.CRYSTAL_BULLET_SHARD_ENTITY, CrystalBulletShardEntityRenderer::new);
        EntityRendererRegistry.register(WinWeaponsEntityTypes.DOMAIN_RIFT_ENTITY, DomainRiftEntityRenderer::new);
        HudRenderCallback.EVENT.register(new WinningHandChargeRenderEvent());
        HudRenderCallback.EVENT.register(new DomainRiftChargeRenderEvent());
        // The pistol's tooltip data is drawn by its own tooltip component.
        TooltipComponentCallback.EVENT.register(data -> data instanceof CrystalPistolTooltipData tooltipData ? new CrystalPistolTooltipComponent(tooltipData.crystalPistolData()) : null);

        WorldRenderEvents.AFTER_TRANSLUCENT.register(worldRenderContext -> {
            class_310 client = class_310.method_1551();
            class_4587 matrixStack = worldRenderContext.matrixStack();
            class_4597 vertexConsumerProvider = worldRenderContext.consumers();
            class_638 clientWorld = worldRenderContext.world();
            // Only rifts within 300 blocks of the player's block position on each axis are drawn;
            // the box is rebuilt every frame.
            class_238 box = new class_238(client.field_1724.method_24515()).method_1014(300D);
            for (DomainRiftEntity domainRiftEntity : clientWorld.method_18467(DomainRiftEntity.class, box)) {
                int riftAge = domainRiftEntity.getRiftAge();
                // Rifts with an age of 30 or less draw nothing, so the cube appears only after
                // this delay.
                if (riftAge > 30) {
                    matrixStack.method_22903();
                    float scale = 1;
                    if (riftAge <= 50) {
                        // The expression reduces to riftAge - 30 clamped to 0..20, so the scale
                        // grows by one per age step: age 31 gives 1, age 40 gives 10 and age 50
                        // gives 20, after which the else branch holds it at 20.
                        scale = Math.clamp((float) (riftAge - 30) * 2 / 2, 0.0f, 20.0f);
                    } else {
                        scale = 20.0f;
                    }
                    // These translations move to the rift, subtract the camera position, scale,
                    // and then move back by the rift position. A world point p therefore ends up
                    // at rift - camera + scale * (p - rift), so the cube scales about the rift's
                    // position in camera space. With the unit cube placed at rift - 0.5 and scale
                    // 20, it spans 10 blocks on each side of the rift.
                    matrixStack.method_22904(domainRiftEntity.method_19538().method_10216(), domainRiftEntity.method_19538().method_10214(), domainRiftEntity.method_19538().method_10215());
                    matrixStack.method_22904(-worldRenderContext.camera().method_19326().method_10216(), -worldRenderContext.camera().method_19326().method_10214(), -worldRenderContext.camera().method_19326().method_10215());
                    float alpha = 0.75f;
                    // Fades out over the last 50 age steps: age 675 gives 0.5, and age 700 or more
                    // gives 0. The 0.75 cap keeps alpha steady from age 651 until the fade value
                    // drops below it, near age 662.5.
                    if (riftAge > 650) {
                        alpha = Math.clamp((700 - riftAge) / 50f, 0.0f, 0.75f);
                    }
                    matrixStack.method_22905(scale, scale, scale);
                    matrixStack.method_22904(-domainRiftEntity.method_19538().method_10216(), -domainRiftEntity.method_19538().method_10214(), -domainRiftEntity.method_19538().method_10215());
                    // The cube's corner is offset by half a unit so the unit cube is centred on
                    // the rift before scaling.
                    WinWeaponsRenderUtil.renderTexturedCube(
                            matrixStack,
                            vertexConsumerProvider.getBuffer(class_1921.method_42600(WinWeapons.id("textures/item/domain.png"))),
                            domainRiftEntity.method_19538().method_1031(-0.5, -0.5, -0.5),
                            1.0f,
                            new class_241(0f, 0f),
                            1f,
                            alpha
                    );
                    matrixStack.method_46416(0.0f, -0.025f, 0.0f);
                    // Popping restores the stack so the next rift starts from the untouched world
                    // matrix.
                    matrixStack.method_22909();
                }
            }
        });
        //render winning card swirls
        WorldRenderEvents.AFTER_TRANSLUCENT.register(worldRenderContext -> {
            class_310 client = class_310.method_1551();
            // Cards within 200 blocks of the player get a trail.
            class_238 box = new class_238(client.field_1724.method_24515()).method_1014(200D);
            for (WinningCardEntity winningCardEntity : client.field_1687.method_18467(WinningCardEntity.class, box)) {
                // The same deque is reused every frame for this card's UUID, which is what lets
                // the trail build up over time.
                Deque<class_243> trail = TRAILS.computeIfAbsent(winningCardEntity.method_5667(), u -> new ArrayDeque<>());
                float R, G, B;
                // Suit 4 is the joker in WinWeaponsUtil's mapping and gets a white trail; every
                // other value, including unknown ones, gets the purple default.
                switch (winningCardEntity.getCardSuit()) {
                    default -> {
                        R = 0.46f;
                        G = 0.18f;
                        B = 0.91f;
                    }
                    case 4 -> {
                        R = 1.0f;
                        G = 1.0f;
                        B = 1.0f;
                    }
                }
                class_4587 matrixStack = worldRenderContext.matrixStack();
                // The push and its matching pop keep the 0.1 upward shift of this trail from
                // leaking into later cards or other render callbacks.
                matrixStack.method_22903();
                matrixStack.method_46416(0.0f, 0.1f, 0.0f);
                // renderEntityTrail is given the same matrix stack that was just shifted, not a
                // fresh one.
                WinWeaponsRenderUtil.renderEntityTrail(worldRenderContext.matrixStack(), worldRenderContext.consumers().getBuffer(class_1921.method_23580(WinWeapons.id("textures/particle/trail.png"))),
                        worldRenderContext.camera(),
                        winningCardEntity,
                        worldRenderContext.tickCounter().method_60637(false),
                        trail,
                        R, G, B,
                        200,
                        0.25f,
                        0.003f,
                        255,
                        0
                );
                matrixStack.method_22909();
            }
        });
        WorldRenderEvents.AFTER_TRANSLUCENT.register(worldRenderContext -> {
            class_310 client = class_310.method_1551();
            // Bullets use a 100-block box and a fixed violet colour, and they draw without a push
            // or pop around the call.
            class_238 box = new class_238(client.field_1724.method_24515()).method_1014(100D);
            for (CrystalBulletEntity crystalBulletEntity : client.field_1687.method_18467(CrystalBulletEntity.class, box)) {
                Deque<class_243> trail = TRAILS.computeIfAbsent(crystalBulletEntity.method_5667(), u -> new ArrayDeque<>());
                WinWeaponsRenderUtil.renderEntityTrail(worldRenderContext.matrixStack(), worldRenderContext.consumers().getBuffer(class_1921.method_23580(WinWeapons.id("textures/particle/trail.png"))),
                        worldRenderContext.camera(),
                        crystalBulletEntity,
                        worldRenderContext.tickCounter().method_60637(false),
                        trail,
                        0.66f, 0.43f, 0.91f,
                        200,
                        0.05f,
                        0.001f,
                        255,
                        0
                );
            }
        });
        // Spawns particles for the card particle payload. The handler does nothing when the
        // client, its player or a client world is missing, or when the entity id does not resolve
        // to a WinningCardEntity.
        ClientPlayNetworking.registerGlobalReceiver(WinningCardParticlePayload.ID, (winningCardParticlePayload, context) -> {
            class_310 client = context.client();
            if (client != null && client.field_1724 != null) {
                class_1937 clientWorld = client.field_1724.method_37908();
                if (clientWorld instanceof class_638) {
                    class_1297 entity = clientWorld.method_8469(winningCardParticlePayload.entityId());
                    if (entity instanceof WinningCardEntity winningCardEntity) {
                        // Reason 0 spawns a burst of 7 shimmer particles at the card. Each
                        // velocity component is a random float from 0 to 1 times 0.5 minus 0.25,
                        // so it falls from -0.25 to just under 0.25. Any reason other than 0 or 1
                        // spawns nothing.
                        if (winningCardParticlePayload.particleReason() == 0) {
                            //spawn card shimmers
                            for (int i = 0; i < 7; i++) {
                                // The joker suit (4) swaps in the joker shimmer particle; all
                                // other suits share one particle.
                                clientWorld.method_8406(
                                        winningCardEntity.getCardSuit() != 4 ? WinWeaponsParticles.CARD_SHIMMER_PARTICLE : WinWeaponsParticles.CARD_SHIMMER_JOKER_PARTICLE,
                                        entity.method_23317(),
                                        entity.method_23318(),
                                        entity.method_23321(),
                                        entity.method_59922().method_43057() * 0.5F - 0.25F,
                                        entity.method_59922().method_43057() * 0.5F - 0.25F,
                                        entity.method_59922().method_43057() * 0.5F - 0.25F);
                            }
                        } else if (winningCardParticlePayload.particleReason() == 1) {
                            // Reason 1 spawns one motionless particle jittered around the card, up
                            // to 0.125 blocks horizontally and 0.0625 vertically in each
                            // direction.
                            clientWorld.method_8406(
                                    winningCardEntity.getCardSuit() != 4 ? WinWeaponsParticles.CARD_SHIMMER_PARTICLE : WinWeaponsParticles.CARD_SHIMMER_JOKER_PARTICLE,
                                    entity.method_23317() + (entity.method_59922().method_43057() * 0.25f) - 0.125,
                                    entity.method_23318() + (entity.method_59922().method_43057() * 0.125f) - 0.0625,
                                    entity.method_23321() + (entity.method_59922().method_43057() * 0.25f) - 0.125,
                                    0,
                                    0,
                                    0
                            );
                        }
                    }
                }
            }
        });
        // Adds models so they are baked and can be fetched by id at render time; the first five
        // match the suit model constants above.
        ModelLoadingPlugin.register(context -> {
            context.addModels(WinWeapons.id("item/winning_hand_clubs"));
            context.addModels(WinWeapons.id("item/winning_hand_hearts"));
            context.addModels(WinWeapons.id("item/winning_hand_diamonds"));
            context.addModels(WinWeapons.id("item/winning_hand_spades"));
            context.addModels(WinWeapons.id("item/winning_hand_joker"));
            context.addModels(WinWeapons.id("item/heavy_brick_handheld"));
            context.addModels(WinWeapons.id("item/crystal_pistol_handheld"));
            context.addModels(WinWeapons.id("item/crystal_bullet"));
            context.addModels(WinWeapons.id("item/domain_sword_handheld"));
            context.addModels(WinWeapons.id("item/domain_rift"));
            context.addModels(WinWeapons.id("item/domain"));
        });
    }
}
