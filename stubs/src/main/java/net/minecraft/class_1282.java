// Stand-in for Minecraft 1.21.1 DamageSource (intermediary class_1282).
package net.minecraft;

public class class_1282 {
    /**
     * A registry key here, where the game's DamageSource holds a registry entry of the damage
     * type.
     */
    private final class_5321<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_5321<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; }
    public boolean method_60489() { return attacker == source; }
}
