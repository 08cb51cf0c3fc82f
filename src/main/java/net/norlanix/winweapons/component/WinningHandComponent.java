/*
 * Keeps four per-suit cooldowns and a joker flag for a player, saved in NBT and synced through the
 * WINNING_HAND component key. Other code reads and starts cooldowns by suit name, shortens them
 * with regenerateCooldown, and asks hasAvailableSuit whether any suit sits at 0. tick counts each
 * positive cooldown down by one, syncs on multiples of 20, and plays WINNING_HAND_RECHARGE when a
 * cooldown is one tick from ready and the world's method_8608 check passes.
 */
package net.norlanix.winweapons.component;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.norlanix.winweapons.init.WinWeaponsEntityComponents;
import net.norlanix.winweapons.init.WinWeaponsSounds;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public class WinningHandComponent implements AutoSyncedComponent, CommonTickingComponent {
    private final class_1657 playerEntity;
    private int clubsCooldown;
    private int heartsCooldown;
    private int diamondsCooldown;
    private int spadesCooldown;
    /**
     * Stored and synced with the cooldowns; it changes only through setJoker or readFromNbt.
     */
    private boolean primedJoker;

    public WinningHandComponent(class_1657 playerEntity) {
        this.playerEntity = playerEntity;
    }

    @Override
    public void readFromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        clubsCooldown = nbt.method_10550("ClubsCooldown");
        heartsCooldown = nbt.method_10550("HeartsCooldown");
        diamondsCooldown = nbt.method_10550("DiamondsCooldown");
        spadesCooldown = nbt.method_10550("SpadesCooldown");
        primedJoker = nbt.method_10577("PrimedJoker");
}
    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        nbt.method_10569("ClubsCooldown", this.clubsCooldown);
        nbt.method_10569("HeartsCooldown", this.heartsCooldown);
        nbt.method_10569("DiamondsCooldown", this.diamondsCooldown);
        nbt.method_10569("SpadesCooldown", this.spadesCooldown);
        nbt.method_10556("PrimedJoker", this.primedJoker);
}
    @Override
    public void tick() {
        class_1937 world = playerEntity.method_37908();
        boolean shouldSync = false;
        boolean shouldPlaySound = false;

        if (clubsCooldown > 0) {
            clubsCooldown--;
            // One flag collects all four suits, so a tick syncs at most once; syncing only on
            // every twentieth value avoids sending a sync every tick.
            if (clubsCooldown % 20 == 0) shouldSync = true;
            // The sound is flagged on the tick a cooldown reaches 1, one tick before it is ready.
            // A cooldown set straight to 1 skips the sound.
            if (clubsCooldown == 1) shouldPlaySound = true;
        }
        if (heartsCooldown > 0) {
            heartsCooldown--;
            if (heartsCooldown % 20 == 0) shouldSync = true;
            if (heartsCooldown == 1) shouldPlaySound = true;
        }
        if (diamondsCooldown > 0) {
            diamondsCooldown--;
            if (diamondsCooldown % 20 == 0) shouldSync = true;
            if (diamondsCooldown == 1) shouldPlaySound = true;
        }
        if (spadesCooldown > 0) {
            spadesCooldown--;
            if (spadesCooldown % 20 == 0) shouldSync = true;
            if (spadesCooldown == 1) shouldPlaySound = true;
        }

        if (shouldSync) this.sync();

        // Only one sound plays per tick, even when several suits reach 1 together.
        if (shouldPlaySound && world.method_8608()) {
            // The pitch is 0.6 + 0.1 × the value from method_43048(8). For results 0 to 7 that
            // spans 0.6 to 1.3; for example, 3 gives 0.9.
            playerEntity.method_5783(WinWeaponsSounds.WINNING_HAND_RECHARGE, 1.0f, 1.0f + (playerEntity.method_59922().method_43048(8)) * 0.1f - 0.4f);
        }
    }
    public int getSuitCooldown(String suit) {
        // Unknown suit names return -1, a value that tick and regenerateCooldown never produce.
        return switch(suit) {
            case "clubs" -> clubsCooldown;
            case "hearts" -> heartsCooldown;
            case "diamonds" -> diamondsCooldown;
            case "spades" -> spadesCooldown;
            default -> -1;
        };
    }

    public void setSuitCooldown(String suit, int value) {
        switch(suit) {
            case "clubs" -> clubsCooldown = value;
            case "hearts" -> heartsCooldown = value;
            case "diamonds" -> diamondsCooldown = value;
            case "spades" -> spadesCooldown = value;
}
        // An unknown suit name changes nothing but still triggers a sync.
        this.sync();
}
    /**
     * Lowers one cooldown by amount, floored at 0, so 50 minus 80 gives 0. The name "joker" lowers
     * all four at once, while any other unknown name changes nothing. A sync follows in every
     * case.
     */
    public void regenerateCooldown(String suit, int amount) {
        switch (suit) {
            case "clubs" -> clubsCooldown = Math.max((clubsCooldown - amount), 0);
            case "hearts" -> heartsCooldown = Math.max((heartsCooldown - amount), 0);
            case "diamonds" -> diamondsCooldown = Math.max((diamondsCooldown - amount), 0);
            case "spades" -> spadesCooldown = Math.max((spadesCooldown - amount), 0);
}
        if (suit.equals("joker")) {
            clubsCooldown = Math.max((clubsCooldown - amount), 0);
            heartsCooldown = Math.max((heartsCooldown - amount), 0);
            diamondsCooldown = Math.max((diamondsCooldown - amount), 0);
            spadesCooldown = Math.max((spadesCooldown - amount), 0);
}
        this.sync();
}
    public boolean hasAvailableSuit() {
        // True when at least one cooldown is exactly 0; a negative value set through
        // setSuitCooldown does not count as available.
        return clubsCooldown == 0 || heartsCooldown == 0 || diamondsCooldown == 0 || spadesCooldown == 0;
}
    public boolean isJoker() {
        return primedJoker;
    }

    public void setJoker(boolean value) {
        this.primedJoker = value;
        this.sync();
}
    public void sync() {
        WinWeaponsEntityComponents.WINNING_HAND.sync(playerEntity);
}
}
