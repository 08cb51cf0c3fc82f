/*
 * Registers the mod's item data component types, plus a matching item sub-predicate for crystal
 * pistol data. Registration happens in static initializers in declaration order, so loading the
 * class is what performs it.
 */
package net.norlanix.winweapons.init;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.class_9360;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.item.component.CrystalPistolDataComponent;
import net.norlanix.winweapons.item.component.CrystalPistolDataPredicate;

public class WinWeaponsDataComponentTypes {

    /**
     * Empty on purpose. Calling it forces the class to load, which runs the static registrations.
     */
    public static void init() {

    }

    /**
     * Saved with CrystalPistolDataComponent.CODEC and synced with its packet codec. The final
     * builder call caches the component's encoded form.
     */
    public static final class_9331<CrystalPistolDataComponent> CRYSTAL_PISTOL_DATA =
            registerComponent("crystal_pistol_data", builder -> builder.method_57881(
                            CrystalPistolDataComponent.CODEC)
                    .method_57882(CrystalPistolDataComponent.PACKET_CODEC).method_59871()
    );

    /**
     * Lets data test pistol data through CrystalPistolDataPredicate, under the same id as the component.
     */
    public static final class_9360.class_8745<CrystalPistolDataPredicate> CRYSTAL_PISTOL_DATA_PREDICATE = class_2378.method_10230(
            class_7923.field_49912, WinWeapons.id("crystal_pistol_data"), new class_9360.class_8745<>(CrystalPistolDataPredicate.CODEC));

    /**
     * Each caller customises a fresh component builder, and the built type is registered under the
     * mod's namespace.
     */
    private static <T> class_9331<T> registerComponent(
            String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(
                class_7923.field_49658,
                WinWeapons.id(id),
                (builderOperator.apply(class_9331.method_57873())).method_57880());
    }


    /**
     * Stored only through the boolean codec, with no packet codec set.
     */
    public static final class_9331<Boolean> BEEFY_FOOD =
            registerComponent("beefy_food", builder -> class_9331.<Boolean>method_57873()
                    .method_57881(Codec.BOOL));
}
