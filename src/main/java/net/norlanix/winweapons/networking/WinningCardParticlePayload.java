/*
 * Network payload carrying an entity id and a particle reason code, registered under the
 * identifier built from winning_card_particle.
 */
package net.norlanix.winweapons.networking;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.norlanix.winweapons.WinWeapons;

public record WinningCardParticlePayload(int entityId, int particleReason) implements class_8710 {
    public static final class_2960 PACKET_ID = WinWeapons.id("winning_card_particle");
    public static final class_8710.class_9154<WinningCardParticlePayload> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * Each field is encoded with class_9135.field_49675, entityId first and then particleReason,
     * and decoded in the same order into the canonical constructor. Both sides must keep this
     * order.
     */
    public static final class_9139<class_9129, WinningCardParticlePayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, WinningCardParticlePayload::entityId,
            class_9135.field_49675, WinningCardParticlePayload::particleReason,
            WinningCardParticlePayload::new
    );

    /**
     * Returns the shared ID, which wraps PACKET_ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
