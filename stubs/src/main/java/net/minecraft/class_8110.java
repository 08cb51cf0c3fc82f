// Stand-in for Minecraft 1.21.1 DamageType (intermediary class_8110), as read from data/<ns>/damage_type/<path>.json.
package net.minecraft;

public record class_8110(String comp_1242, float comp_1243) {
}
