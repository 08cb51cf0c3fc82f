// Stand-in for Fabric API's ConventionalEntityTypeTags (BOSSES only).
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public final class ConventionalEntityTypeTags {
    public static final class_6862<class_1299<?>> BOSSES = class_6862.method_40092(class_7923.field_41177.method_30517(), class_2960.method_60655("c", "bosses"));
}
