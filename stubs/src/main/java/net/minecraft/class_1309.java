// Stand-in for Minecraft 1.21.1 LivingEntity (intermediary class_1309): health, damage, knockback, fall damage, heal, status effects,
// attributes, hands and item use, eating. Each mixin call site of the mod is here as the game has it.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    protected class_1799 activeItemStack = class_1799.field_8037;
    protected class_1268 activeHand = class_1268.field_5808;
    protected int itemUseTimeLeft;
    private class_1799 equippedMainHand = class_1799.field_8037;
    private float health;
    private int timeUntilRegen;
    private float lastDamageTaken;
    private class_1297 attacking;
    public float field_6212, field_6250;
    public boolean field_6282;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    /**
     * Registers no tracked data here, while the game registers health, living flags and other
     * values.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Only Health is read and written in this stub, while the game also saves effects,
        // attributes, absorption and more.
        this.health = nbt.method_10583("Health");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_30128();
        this.method_6076();
        this.method_6050();
        this.method_6007();
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (timeUntilRegen > 0) timeUntilRegen--;
    }

    /** Moves by velocity with gravity and drag; y = 0 is the ground of the stand-in world. */
    public void method_6007() {
        class_243 v = method_18798();
        double y = method_23318() + v.field_1351;
        method_24830(y <= 0);
        method_23327(method_23317() + v.field_1352, Math.max(0, y), method_23321() + v.field_1350);
        double vy = onGround ? 0 : (v.field_1351 - (method_5740() ? 0 : 0.08)) * 0.98;
        float friction = onGround ? 0.546F : 0.91F;
        method_18800(v.field_1352 * friction, vy, v.field_1350 * friction);
    }

    // Attributes

    /** A new main-hand stack swaps its item's main-hand attribute modifiers for the old one's. */
    protected void method_30128() {
        class_1799 stack = method_6047();
        if (class_1799.method_7973(stack, equippedMainHand)) return;
        mainHandModifiers(equippedMainHand, (attribute, modifier) -> method_5996(attribute).method_6200(modifier.comp_2447()));
        mainHandModifiers(stack, (attribute, modifier) -> method_5996(attribute).method_26835(modifier));
        equippedMainHand = stack.method_7972();
    }

    private static void mainHandModifiers(class_1799 stack, java.util.function.BiConsumer<class_6880<class_1320>, class_1322> action) {
        for (class_9285.Entry entry : stack.method_57825(class_9334.field_49636, class_9285.field_49326).modifiers()) {
            if (entry.slot() == class_9274.field_49217) action.accept(entry.attribute(), entry.modifier());
        }
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        // Makes an instance for any attribute on demand, while the game gives null for an
        // attribute the entity does not have.
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return method_5996(attribute).method_6194();
    }

    // Health and damage

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.clamp(health, 0, method_6063()); }
    public boolean method_29504() { return health <= 0; }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504()) return false;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            this.method_6074(source, amount - lastDamageTaken);
            lastDamageTaken = amount;
        } else {
            lastDamageTaken = amount;
            timeUntilRegen = 20;
            this.method_6074(source, amount);
            class_1297 attacker = source.method_5529();
            if (attacker != null) {
                this.method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
            }
        }
        if (method_29504()) this.method_6078(source);
        return true;
    }

    protected void method_6074(class_1282 source, float amount) {
        // There is no armor or absorption step here, while the game reduces damage by armor before
        // this hook and by absorption after it.
        amount = this.method_6036(source, amount);
        if (amount != 0) method_6033(health - amount);
    }

    protected float method_6036(class_1282 source, float amount) {
        // Returns the amount unchanged, while the game lowers it for the resistance effect and
        // protection enchantments.
        return amount;
    }

    public void method_6078(class_1282 source) {
        // Removes the entity at once, while the game keeps it through a death animation before
        // removing it.
        this.method_31472();
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - this.method_45325(class_5134.field_23718);
        if (strength > 0) {
            this.field_6007 = true;
            class_243 v = method_18798();
            class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
            method_18800(v.field_1352 / 2 - push.field_1352, onGround ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350);
        }
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = this.method_23329(fallDistance, damageMultiplier);
        if (damage > 0) {
            this.method_5643(damageSource, damage);
            return true;
        }
        return false;
    }

    /** Three blocks are safe, as the game's default safe fall distance. */
    protected int method_23329(float fallDistance, float damageMultiplier) {
        // The safe fall distance attribute is not read, unlike the game, so 3.0 is fixed: a 7.5
        // block fall at multiplier 1 gives ceil(4.5) = 5.
        return class_3532.method_15384((fallDistance - 3.0F) * damageMultiplier * this.method_45325(class_5134.field_49077));
    }

    public void method_6114(class_1297 target) {
        this.attacking = target;
    }

    public boolean method_56992() {
        return false;
    }

    public void method_56078(class_3414 sound) {
        this.method_5783(sound, 1.0F, (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F);
    }

    // Status effects

    public boolean method_6092(class_1293 effect) {
        return this.method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        // Any effect of the same kind is replaced outright and true is always returned, while the
        // game merges into the old effect by upgrade and can refuse an effect.
        class_1293 old = activeStatusEffects.put(effect.method_5579(), effect);
        if (old != null) effect.method_5579().comp_349().method_5562(this);
        effect.method_5579().comp_349().method_5555(this, effect.method_5578());
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed != null) effect.comp_349().method_5562(this);
        return removed != null;
    }

    protected void method_6050() {
        for (class_1293 effect : activeStatusEffects.values().toArray(new class_1293[0])) {
            if (!effect.method_5585(this, () -> { })) method_6016(effect.method_5579());
        }
    }

    // Hands and item use

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public class_1306 method_6068() { return class_1306.field_6183; }
    public class_1799 method_6030() { return activeItemStack; }
    public boolean method_6115() { return !activeItemStack.method_7960(); }

    public int method_6048() {
        return method_6115() ? activeItemStack.method_7935(this) - itemUseTimeLeft : 0;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7935(this);
        }
    }

    protected void method_6076() {
        if (method_6115()) {
            if (method_5998(activeHand).method_7909() == activeItemStack.method_7909()) {
                activeItemStack = method_5998(activeHand);
                activeItemStack.method_7949(method_37908(), this, itemUseTimeLeft);
                if (--itemUseTimeLeft == 0 && !method_37908().method_8608()) this.method_6040();
            } else {
                method_6021();
            }
        }
    }

    /** The server finishes using the item and tells the client copy (status 9), which stops using it too. */
    protected void method_6040() {
        class_1799 result = activeItemStack.method_7910(method_37908(), this);
        if (result != activeItemStack) method_6122(activeHand, result);
        method_6021();
        method_37908().method_8421(this, (byte) 9);
    }

    @Override
    public void method_5711(byte status) {
        if (status == 9) method_6021();
    }

    public void method_6075() {
        if (method_6115()) activeItemStack.method_7930(method_37908(), this, itemUseTimeLeft);
        method_6021();
    }

    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        // No eating sound is played and no eat event is emitted, unlike the game, and the effects
        // step called here has an empty body.
        this.method_18865(food);
        stack.method_7934(1);
        return stack;
    }

    protected void method_18865(class_4174 food) {
    }
}
