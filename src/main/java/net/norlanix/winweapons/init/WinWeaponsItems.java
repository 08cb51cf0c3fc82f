/*
 * Registers the mod's items as static fields and, in init(), adds them to the combat creative tab
 * and gives each of three items a coloured default name. The colour hooks edit the default
 * components of one item each, matched by identity against the registered instance.
 */
package net.norlanix.winweapons.init;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.item.CrystalPistolItem;
import net.norlanix.winweapons.item.DomainSwordItem;
import net.norlanix.winweapons.item.ThrowableBrickItem;
import net.norlanix.winweapons.item.WinningHandItem;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;

public class WinWeaponsItems {

    /**
     * Stacks to one and is marked fire-resistant.
     */
    public static final class_1792 WINNING_HAND = registerItem(
            "winning_hand",
            new WinningHandItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_24359()
            ));
    /**
     * Every new stack starts with the default crystal pistol data component.
     */
    public static final class_1792 CRYSTAL_PISTOL = registerItem(
            "crystal_pistol",
            new CrystalPistolItem(new class_1792.class_1793()
                    .method_7889(1)
                    .method_57349(WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA, CrystalPistolDataComponent.DEFAULT)
            ));
    public static final class_1792 HEAVY_BRICK =
            registerItem("heavy_brick", new ThrowableBrickItem(new class_1792.class_1793()));
    /**
     * Uses one tool material both for the item and for its attribute modifiers, with 3 attack
     * damage and −2.7 attack speed.
     */
    public static final class_1792 DOMAIN_SWORD = registerItem(
            "domain_sword",
            new DomainSwordItem(
                    class_1834.field_22033,
                    new class_1792.class_1793()
                            .method_24359()
                            .method_57348(DomainSwordItem.createAttributeModifiers(class_1834.field_22033, 3, -2.7F))
            ));

    public static void init() {

        // Each item is placed right after a chosen vanilla item in the combat creative tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(class_1802.field_8301, WINNING_HAND);
            entries.addAfter(class_1802.field_49098, HEAVY_BRICK);
            entries.addAfter(class_1802.field_8399, CRYSTAL_PISTOL);
            entries.addAfter(class_1802.field_22022, DOMAIN_SWORD);
        });

        // Replaces the default item name with the item's translatable name, tinted 0x987eff.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            context.modify(Predicate.isEqual(WINNING_HAND), (builder, item) -> {
                builder.method_57840(
                        class_9334.field_50239,
                        class_2561.method_43471(item.method_7876()).method_54663(0x987eff));
            });
        });

        // Same pattern for the pistol, with the colour 0xa96ee8.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            context.modify(Predicate.isEqual(CRYSTAL_PISTOL), (builder, item) -> {
                builder.method_57840(
                        class_9334.field_50239,
                        class_2561.method_43471(item.method_7876()).method_54663(0xa96ee8));
            });
        });

        // Same pattern for the sword, with the colour 0x7433ff.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            context.modify(Predicate.isEqual(DOMAIN_SWORD), (builder, item) -> {
                builder.method_57840(
                        class_9334.field_50239,
                        class_2561.method_43471(item.method_7876()).method_54663(0x7433ff));
            });
        });
    }

    /**
     * Registers the item under the mod namespace and returns the same instance, so each field
     * holds the registered item.
     */
    private static class_1792 registerItem(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, WinWeapons.id(path), item);
    }
}
