/*
 * A thrown card projectile whose suit, kept as a synced byte, chooses both its particles and the
 * effects it puts on what it hits. While flying, the client draws clubs particles each tick; once
 * stuck, the server sprays shimmer every other tick. The card removes itself after 60 ticks in the
 * ground, or once it is over 200 ticks old while still airborne, first notifying nearby players
 * over the network. On an entity hit it works out damage from the target kind, the suit and the
 * weapon's enchantments, then damages and possibly ignites the target and writes effect timers
 * into the target's WinningHandEffectComponent. A lazily built set of hit entity ids caps piercing
 * and is cleared whenever the card hits a block.
 */
package net.norlanix.winweapons.entity;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalEntityTypeTags;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2668;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6025;
import net.norlanix.winweapons.component.WinningHandEffectComponent;
import net.norlanix.winweapons.init.WinWeaponsDamageTypes;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsEntityTypes;
import net.norlanix.winweapons.init.WinWeaponsItems;
import net.norlanix.winweapons.init.WinWeaponsParticles;
import net.norlanix.winweapons.init.WinWeaponsSounds;
import net.norlanix.winweapons.networking.WinningCardParticlePayload;

import org.jetbrains.annotations.Nullable;

public class WinningCardEntity extends class_1665 {

    /**
     * Tracked byte registered with the entity data tracker, so clients read the same suit the
     * server set. The switch in method_7454 treats 0 to 3 as the four suits and 4 as the joker.
     */
    private static final class_2940<Byte> CARD_SUIT =
            class_2945.method_12791(WinningCardEntity.class, class_2943.field_13319);
    /**
     * Ids of living entities this card has damaged since it last hit a block. Created on the first
     * entity hit, and its size is the piercing cap checked in method_7454.
     */
    @Nullable
    private IntOpenHashSet piercedEntities;
    /**
     * Living targets that were no longer alive right after a hit. Created lazily beside
     * piercedEntities and cleared with it on a block hit.
     */
    @Nullable private List<class_1297> piercingKilledEntities;

    /**
     * Two-argument form that WinWeaponsEntityTypes passes as the factory for this type. The suit
     * stays at its default 0 until something sets it.
     */
    public WinningCardEntity(class_1299<? extends class_1665> type, class_1937 world) {

        super(type, world);
    }

    /**
     * Thrown-by-owner form. The int suit is cast to a byte, so it is expected to fit in 0 to 4.
     */
    public WinningCardEntity(class_1937 world, class_1309 owner, class_1799 stack, int card) {
        super(WinWeaponsEntityTypes.WINNING_CARD_ENTITY, owner, world, stack, null);
        this.field_6011.method_12778(CARD_SUIT, (byte) card);

        this.method_7432(owner);
    }

    /**
     * Positional form with no owner. The same stack is passed both as the projectile's item and as
     * its weapon, so enchantment lookups in method_7454 use it.
     */
    public WinningCardEntity(
            class_1937 world, double x, double y, double z, class_1799 stack, int card) {
        super(WinWeaponsEntityTypes.WINNING_CARD_ENTITY, x, y, z, world, stack, stack);
        this.field_6011.method_12778(CARD_SUIT, (byte) card);
    }

    /**
     * Registers CARD_SUIT with a default of 0, which makes a card that is never given a suit act
     * as the first suit.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {

        super.method_5693(builder);
        builder.method_56912(CARD_SUIT, (byte) 0);
    }

    /**
     * Fallback item for the projectile when no stack is supplied, always a fresh Winning Hand
     * stack.
     */
    @Override
    protected class_1799 method_57314() {

        return new class_1799(WinWeaponsItems.WINNING_HAND);
    }

    /**
     * Widens the stored byte back to int. This is the value every suit check in the class compares
     * against.
     */
    public int getCardSuit() {

        return this.field_6011.method_12789(CARD_SUIT);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = this.method_37908();

        // The trail runs only on the client and only while airborne, with one clubs particle at
        // the card's position each tick.
        if (world.method_8608() && !this.field_7588) {
            world.method_8406(
                    WinWeaponsParticles.CLUBS_PARTICLE,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    0.0,
                    0.0,
                    0.0);
        }

        // Server-only, while stuck, on even ages only. The shimmer gets a random spread of up to
        // ±0.0625 on x and z and 0 to 0.25 on y. The joker (suit 4) uses its own shimmer particle.
        if (this.field_7588 && this.field_6012 % 2 == 0 && world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                    this.getCardSuit() != 4
                            ? WinWeaponsParticles.CARD_SHIMMER_PARTICLE
                            : WinWeaponsParticles.CARD_SHIMMER_JOKER_PARTICLE,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    1,
                    this.field_5974.method_43057() * 0.125f - 0.0625f,
                    this.field_5974.method_43057() * 0.25f,
                    this.field_5974.method_43057() * 0.125f - 0.0625f,
                    0.0);
        }

        // Despawn rule. More than 60 ticks in the ground always ends the card; a card that never
        // lands ends once its age passes 200.
        if (this.field_7576 > 60 || (!this.field_7588 && this.field_6012 > 200)) {

            if (world instanceof class_3218 serverWorld) {
                // Only players within 32 blocks of the card are sent the particle payload. It
                // carries this card's entity id so the client can find where to play it.
                for (class_3222 serverPlayerEntity:serverWorld.method_18456()){
                    if(serverPlayerEntity.method_24515().method_19769(this.method_19538(), 32)){
                        ServerPlayNetworking.send(serverPlayerEntity, new WinningCardParticlePayload(this.method_5628(), 0));
                    }
                }
            }

            // Pitch is 1.0 + (r × 0.2 − 0.4), where r is in [0, 1), so it falls between 0.6 and
            // 0.8.
            this.method_5783(
                    class_3417.field_23060.comp_349(),
                    1.0f,
                    1.0f + (this.field_5974.method_43057() * 0.2f - 0.4f));
            // Discarding after the sound keeps the card's position valid while the sound plays.
            this.method_31472();
        }
    }

    /**
     * Works out damage before touching the target, then applies the hit, records it for piercing,
     * and sets the suit's effect timers.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        class_1297 user = this.method_24921();
        class_1937 world = this.method_37908();
        // Base damage. Players, owned pets and entities that are not living keep this 3.0 before
        // the joker bonus.
        double damage = 3.0;

        if (entity instanceof class_1309) {
            if (entity instanceof class_6025 tameable && tameable.method_35057() != null) {
                // owned pets only take the base damage
            } else if(!entity.method_31747()) {
                // Applies only to living entities that are not players and not owned pets. Normal
                // targets get 3.0 × 4.5 = 13.5; entities tagged as bosses get 3.0 × 3.0 = 9.0.
                double damageMultiplier = 4.5;
                if (entity.method_5864().method_20210(ConventionalEntityTypeTags.BOSSES)) {
                    damageMultiplier = 3.0;
                }

                damage *= damageMultiplier;
            }
        }
        // Joker bonus stacks on the target multiplier. For example, a joker hitting a normal mob
        // gives 13.5 × 1.5 = 20.25.
        if (this.getCardSuit() == 4) {
            damage *= 1.5;
        }

        // Blames the owner when there is one, otherwise the card itself, so the damage source
        // always has an attacker.
        class_1282 damageSource = WinWeaponsDamageTypes.create(
                WinWeaponsDamageTypes.WINNING_SHOT, this.method_37908(), user != null ? user : this);
        // Weapon enchantments may change the damage, but only on the server and only when the card
        // carries a weapon stack.
        if (this.method_59958() != null && world instanceof class_3218 serverWorld) {
            damage = class_1890.method_60120(serverWorld, this.method_59958(), entity, damageSource, (float) damage);
        }

        // Clamps the damage to 0 to 200 and then rounds up. With no enchantment change, 20.25
        // becomes 21 and 9.0 stays 9.
        int damageAmount = class_3532.method_15384(class_3532.method_15350(damage, 0.0, 200.0));

        if (this.piercedEntities == null) {
            this.piercedEntities = new IntOpenHashSet(16);
        }

        if (this.piercingKilledEntities == null) {
            this.piercingKilledEntities = Lists.newArrayListWithCapacity(16);
        }

        // Piercing cap. After 17 successful living hits since the last block hit, the next entity
        // touched removes the card without damaging it.
        if (this.piercedEntities.size() >= 17) {
            this.method_31472();
        } else {
            if (user instanceof class_1309 livingUser) {
                livingUser.method_6114(entity);
            }

            boolean isEnderman = entity.method_5864() == class_1299.field_6091;

            // Fire time is saved before any ignition so it can be restored if the damage is
            // refused.
            int fireTicks = entity.method_20802();
            // A burning card sets the target alight for 5 seconds, except endermen.
            if (this.method_5809() && !isEnderman) {
                entity.method_5639(5.0f);
            }

            // Everything in this branch runs only when the target actually took the damage.
            if (entity.method_5643(damageSource, damageAmount)) {
                // An enderman that took damage gets no piercing record, no knockback, no suit
                // effects and no hit sound.
                if (isEnderman) {
                    return;
                }

                if (entity instanceof class_1309 livingTarget) {
                    if (this.piercedEntities != null) {
                        this.piercedEntities.add(entity.method_5628());
                    }

                    // Knockback, the enchantment post-hit hooks and method_7450 all receive the
                    // same damage source used for the hit.
                    this.method_59957(livingTarget, damageSource);

                    if (world instanceof class_3218 serverWorld) {
                        class_1890.method_60619(serverWorld, livingTarget, damageSource, this.method_59958());
                    }

                    this.method_7450(livingTarget);

                    // When the target is another player and the owner is a server player, the
                    // owner is sent the game-state packet for a projectile hitting a player,
                    // unless the card is silent.
                    if (livingTarget != user && livingTarget instanceof class_1657 && user instanceof class_3222 serverPlayerUser && !this.method_5701()) {
                        serverPlayerUser
                                .field_13987.method_14364(
                                        new class_2668(class_2668.field_25651, 0.0f));
                    }

                    // The card checks whether the target is still alive only after all hit effects
                    // have run.
                    if (!entity.method_5805() && this.piercingKilledEntities != null) {
                        this.piercingKilledEntities.add(livingTarget);
                    }

                    // The effects component is registered for every living entity, so this lookup
                    // has a component for any livingTarget.
                    WinningHandEffectComponent winningHandEffectComponent =
                            WinWeaponsEntityComponents.WINNING_HAND_EFFECTS.get(entity);

                    // Suits 0 to 3 each set one timer, at 420, 340, 280 and 220 ticks. Spades also
                    // records this card's entity id as the tether point.
                    switch (this.getCardSuit()) {

                        case 0:
                            winningHandEffectComponent.setFragilityTicks(420);
                            break;
                        case 1:
                            winningHandEffectComponent.setRegenLockTicks(340);
                            break;
                        case 2:
                            winningHandEffectComponent.setConfusionTicks(280);
                            break;
                        case 3:
                            winningHandEffectComponent.setTetherPointId(this.method_5628());
                            winningHandEffectComponent.setTetheredTicks(220);
                            break;
                        default:
                            break;
                    }
                    // The joker skips the switch's default branch and gets all four timers with
                    // the same lengths, tether included.
                    if (this.getCardSuit() == 4) {
                        winningHandEffectComponent.setFragilityTicks(420);
                        winningHandEffectComponent.setRegenLockTicks(340);
                        winningHandEffectComponent.setConfusionTicks(280);
                        winningHandEffectComponent.setTetherPointId(this.method_5628());
                        winningHandEffectComponent.setTetheredTicks(220);
                    }
                }

                // Played for any entity that took damage, living or not. Pitch is 1.2 / (r × 0.2 +
                // 0.9), which is about 1.09 to 1.33.
                this.method_5783(
                        this.method_7440(),
                        2.0f,
                        1.2f / (this.field_5974.method_43057() * 0.2f + 0.9f));
            } else {
                // On a refused hit, restores the saved fire time, so the card's ignition does not
                // stick.
                entity.method_20803(fireTicks);
            }
        }
    }

    /**
     * After the standard landing logic, switches the sound used from now on and resets both
     * piercing records.
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        this.method_7444(class_3417.field_26982);
        // Clearing here means the piercing cap counts entity hits only since the most recent block
        // hit.
        if (this.piercingKilledEntities != null) {
            this.piercingKilledEntities.clear();
        }

        if (this.piercedEntities != null) {
            this.piercedEntities.clear();
        }
    }

    /**
     * Exposes the ticks the card has spent in the ground, the same counter the 60-tick despawn
     * check reads.
     */
    public int getInGroundTicks() {

        return field_7576;
    }

    /**
     * Keeps 88% of the card's velocity for each tick it spends in water.
     */
    @Override
    protected float method_7436() {
        return 0.88f;
    }

    /**
     * The card flies straight with no gravity for its first 50 ticks, but only if it has never
     * been in the ground. Because && binds tighter, the base gravity rule is always honoured as
     * well.
     */
    @Override
    public boolean method_5740() {
        return super.method_5740() || this.field_6012 <= 50 && field_7576 <= 0;
    }

    /**
     * Always refuses, so players can never pick the card back up.
     */
    protected boolean method_34713(class_1657 player) {
        return false;
    }

    /**
     * Picks one of two hit sounds with equal odds. method_7454 uses it for the entity-hit sound.
     */
    protected class_3414 method_7440() {

        return this.field_5974.method_43048(2) == 0
                ? WinWeaponsSounds.WINNING_HAND_HIT
                : WinWeaponsSounds.WINNING_HAND_HIT_2;
    }
}
