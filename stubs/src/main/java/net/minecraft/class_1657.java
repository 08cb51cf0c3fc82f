// Stand-in for Minecraft 1.21.1 PlayerEntity (intermediary class_1657): inventory and offhand as its hands, abilities,
// item cooldowns and stats.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private final GameProfile gameProfile;
    public float field_7483, field_7505;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.gameProfile = profile;
        this.method_5826(profile.getId());
        this.method_5996(class_5134.field_23719).method_6192(0.1);
        this.method_5996(class_5134.field_23721).method_6192(1.0);
    }

    /** A melee hit with the attack damage attribute, as a player attack. */
    public void method_7324(class_1297 target) {
        // Deals the plain attribute value, while the game also scales it by attack cooldown and
        // adds critical hits, sweeps, enchantments and knockback.
        target.method_5643(method_37908().method_48963().method_48802(this), (float) method_45325(class_5134.field_23721));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.field_7505 = this.field_7483;
        itemCooldownManager.method_7903();
    }

    /** The game ticks the inventory's stacks from the player's movement tick. */
    @Override
    public void method_6007() {
        super.method_6007();
        inventory.method_7381();
    }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return itemCooldownManager; }
    @Override public boolean method_56992() { return abilities.field_7477; }
    @Override public boolean method_31747() { return true; }

    @Override
    public class_1799 method_6047() { return inventory.method_7391(); }
    @Override
    public class_1799 method_6079() { return inventory.field_7544.get(0); }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack); else inventory.field_7544.set(0, stack);
    }

    public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(class_3445<?> stat) { return stats.getOrDefault(stat, 0); }

    public void method_7353(class_2561 message, boolean overlay) {
    }
}
