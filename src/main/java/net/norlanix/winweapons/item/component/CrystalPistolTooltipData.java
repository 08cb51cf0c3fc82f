/*
 * Carries a CrystalPistolDataComponent as a class_5632 value.
 */
package net.norlanix.winweapons.item.component;

import net.minecraft.class_5632;

public record CrystalPistolTooltipData(CrystalPistolDataComponent crystalPistolData) implements class_5632 {
}
