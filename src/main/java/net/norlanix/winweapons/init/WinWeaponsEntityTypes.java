/*
 * Builds and registers the mod's entity types, each in the miscellaneous spawn group with a hitbox
 * size, tracking range and update interval. Registration runs in the static initializers, so an
 * empty init() is enough to trigger it.
 */
package net.norlanix.winweapons.init;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.norlanix.winweapons.WinWeapons;
import net.norlanix.winweapons.entity.CrystalBulletEntity;
import net.norlanix.winweapons.entity.CrystalBulletShardEntity;
import net.norlanix.winweapons.entity.DomainRiftEntity;
import net.norlanix.winweapons.entity.HeavyBrickEntity;
import net.norlanix.winweapons.entity.WinningCardEntity;

public class WinWeaponsEntityTypes {

    /**
     * A 0.3 by 0.3 hitbox, marked fire-immune, tracked from 24 chunks away and updated every 20
     * ticks. Its factory is WinningCardEntity's two-argument constructor.
     */
    public static final class_1299<WinningCardEntity> WINNING_CARD_ENTITY = register(
            "winning_card",
            class_1299.class_1300.<WinningCardEntity>method_5903(WinningCardEntity::new, class_1311.field_17715)
                    .method_17687(0.3F, 0.3F)
                    .method_19947()
                    .method_27299(24)
                    .method_27300(20)
    );
    /**
     * Same tracking settings as the card but a 0.4 hitbox, and not marked fire-immune.
     */
    public static final class_1299<HeavyBrickEntity> HEAVY_BRICK_ENTITY = register(
            "heavy_brick",
            class_1299.class_1300.<HeavyBrickEntity>method_5903(HeavyBrickEntity::new, class_1311.field_17715)
                    .method_17687(0.4F, 0.4F)
                    .method_27299(24)
                    .method_27300(20)
    );
    public static final class_1299<CrystalBulletEntity> CRYSTAL_BULLET_ENTITY = register(
            "crystal_bullet",
            class_1299.class_1300.<CrystalBulletEntity>method_5903(CrystalBulletEntity::new, class_1311.field_17715)
                    .method_17687(0.2F,0.2F)
                    .method_27299(24)
                    .method_27300(20)
    );
    /**
     * The largest hitbox here at 2.5 by 2.5, with the same tracking settings as the projectiles.
     */
    public static final class_1299<DomainRiftEntity> DOMAIN_RIFT_ENTITY = register(
            "domain_rift",
            class_1299.class_1300.<DomainRiftEntity>method_5903(DomainRiftEntity::new, class_1311.field_17715)
                    .method_17687(2.5F, 2.5F)
                    .method_27299(24)
                    .method_27300(20)
    );
    /**
     * Sets an explicit eye height of 0.13 and a much shorter tracking range of 4 chunks.
     */
    public static final class_1299<CrystalBulletShardEntity> CRYSTAL_BULLET_SHARD_ENTITY = register(
            "crystal_bullet_shard",
            class_1299.class_1300.<CrystalBulletShardEntity>method_5903(CrystalBulletShardEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_55687(0.13f)
                    .method_27299(4)
                    .method_27300(20)
    );


    /**
     * Empty on purpose. Calling it loads the class so the fields above register.
     */
    public static void init(){

    }
    /**
     * Builds the type under its plain id and then registers it under the mod namespace with that
     * same path.
     */
    private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_1300<T> type) {
        return class_2378.method_10230(class_7923.field_41177, WinWeapons.id(id), type.method_5905(id));
    }
}
