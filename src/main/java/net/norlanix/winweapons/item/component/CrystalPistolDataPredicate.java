/*
 * Lets item predicates match a stack's CRYSTAL_PISTOL_DATA by testing its loaded stacks against an
 * optional collection predicate. When the items field is absent, any component matches. When it is
 * present, the stored stacks from iterate() are tested directly rather than copies.
 */
package net.norlanix.winweapons.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2073;
import net.minecraft.class_9331;
import net.minecraft.class_9365;
import net.minecraft.class_9648;
import net.norlanix.winweapons.init.WinWeaponsDataComponentTypes;

public record CrystalPistolDataPredicate(Optional<class_9648<class_1799, class_2073>> items) implements class_9365<CrystalPistolDataComponent> {
    public static final Codec<CrystalPistolDataPredicate> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    class_9648.method_59623(class_2073.field_45754).optionalFieldOf("items").forGetter(CrystalPistolDataPredicate::items)
                )
                .apply(instance, CrystalPistolDataPredicate::new)
    );

    /**
     * Ties this predicate to the CRYSTAL_PISTOL_DATA component type, which is what method_58167
     * then receives.
     */
    public class_9331<CrystalPistolDataComponent> method_58163() {
        return WinWeaponsDataComponentTypes.CRYSTAL_PISTOL_DATA;
    }

    public boolean method_58167(class_1799 itemStack, CrystalPistolDataComponent crystalPistolData) {
        return !this.items.isPresent() || this.items.get().test(crystalPistolData.iterate());
    }
}
