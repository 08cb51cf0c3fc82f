/*
 * Holds a pistol's loaded rounds as a list of stacks plus three tick counters (chamberTime,
 * reloadTime, queuedAmmo), with a Codec and a packet codec that both carry all four fields.
 * Changes go through Builder, which copies a component into a mutable list. It is then edited by
 * add, fireFirstStack, loadStack or the setters, and build() produces a new component holding an
 * unmodifiable copy of the list. Builder caps loading at MAX_AMMO single-item stacks and removes
 * rounds from the front, so index 0 is the next round out.
 */
package net.norlanix.winweapons.item.component;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5632;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public final class CrystalPistolDataComponent implements class_5632 {
    /**
     * An empty list with all three counters at zero, built through the one-argument constructor.
     */
    public static final CrystalPistolDataComponent DEFAULT = new CrystalPistolDataComponent(List.of());
    public static final Codec<CrystalPistolDataComponent> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(class_1799.field_24671.listOf().fieldOf("stacks").forGetter(CrystalPistolDataComponent::getStacks),
                    Codec.INT.fieldOf("chamberTime").forGetter(CrystalPistolDataComponent::getChamberTime),
                    Codec.INT.fieldOf("reloadTime").forGetter(CrystalPistolDataComponent::getReloadTime),
                    Codec.INT.fieldOf("queuedAmmo").forGetter(CrystalPistolDataComponent::getQueuedAmmo))
                .apply(instance, CrystalPistolDataComponent::new)
    );
    /**
     * The field order here must match the four-argument constructor: stacks, chamberTime,
     * reloadTime, queuedAmmo.
     */
    public static final class_9139<class_9129, CrystalPistolDataComponent> PACKET_CODEC = class_9139.method_56905(
            class_1799.field_48349.method_56433(class_9135.method_56363()),
            CrystalPistolDataComponent::getStacks,
            class_9135.field_49675,
            CrystalPistolDataComponent::getChamberTime,
            class_9135.field_49675,
            CrystalPistolDataComponent::getReloadTime,
            class_9135.field_49675,
            CrystalPistolDataComponent::getQueuedAmmo,
            CrystalPistolDataComponent::new
    );
    /**
     * The most rounds a pistol holds.
     */
    public static final int MAX_AMMO = 6;
    final List<class_1799> stacks;
    final int chamberTime;
    final int reloadTime;
    final int queuedAmmo;

    /**
     * Stores the given list as is; only Builder.build() guarantees an unmodifiable copy.
     */
    CrystalPistolDataComponent(List<class_1799> stacks, int chamberTime, int reloadTime, int queuedAmmo) {
        this.stacks = stacks;
        this.chamberTime = chamberTime;
        this.reloadTime = reloadTime;
        this.queuedAmmo = queuedAmmo;
    }

    CrystalPistolDataComponent(List<class_1799> stacks, int chamberTime, int reloadTime) {
        this(stacks, chamberTime, reloadTime, 0);
    }

    public CrystalPistolDataComponent(List<class_1799> stacks) {
        this(stacks, 0, 0, 0);
    }

    public class_1799 get(int index) {
        return this.stacks.get(index);
    }

    public List<class_1799> getStacks() {
        return this.stacks;
    }

    public int getChamberTime() {
        return this.chamberTime;
    }

    public int getReloadTime() {
        return this.reloadTime;
    }

    public int getQueuedAmmo() {
        return this.queuedAmmo;
    }

    /**
     * Maps each stack through method_7972, whereas iterate() and getStacks() expose the stored
     * stacks themselves.
     */
    public Stream<class_1799> stream() {
        return this.stacks.stream().map(class_1799::method_7972);
    }

    public Iterable<class_1799> iterate() {
        return this.stacks;
    }

    /**
     * Lists.transform returns a lazy view, so method_7972 runs again on every access rather than
     * once.
     */
    public Iterable<class_1799> iterateCopy() {
        return Lists.transform(this.stacks, class_1799::method_7972);
    }

    public int size() {
        return this.stacks.size();
    }

    public boolean isEmpty() {
        return this.stacks.isEmpty();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CrystalPistolDataComponent otherComponent)) {
            return false;
        } else {
            // Stack lists are compared with method_57362 and all three counters must also match;
            // Builder.isUnchanged applies the same test.
            return class_1799.method_57362(this.stacks, otherComponent.stacks) && this.chamberTime == otherComponent.chamberTime && this.reloadTime == otherComponent.reloadTime && this.queuedAmmo == otherComponent.queuedAmmo;
        }
    }

    public int hashCode() {
        return class_1799.method_57361(this.stacks);
    }

    public String toString() {
        return "CrystalPistolData" + this.stacks;
    }

    public static class Builder {
        private final List<class_1799> stacks;
        private int chamberTime;
        private int reloadTime;
        private int queuedAmmo;

        public Builder(CrystalPistolDataComponent base) {
            // Copies the list into a fresh ArrayList, so edits never reach base, whose list may be
            // unmodifiable.
            this.stacks = new ArrayList<>(base.stacks);
            this.chamberTime = base.chamberTime;
            this.reloadTime = base.reloadTime;
            this.queuedAmmo = base.queuedAmmo;
        }

        public Builder clear() {
            this.stacks.clear();
            this.chamberTime = 0;
            this.reloadTime = 0;
            this.queuedAmmo = 0;
            return this;
        }

        private int getAmmoAllowed() {
            // Free slots left: with 4 stacks loaded, 6 − 4 = 2. The clamp keeps the result in 0..6
            // even if a list longer than MAX_AMMO arrived through a codec.
            return Math.clamp(MAX_AMMO - this.stacks.size(), 0, MAX_AMMO);
        }

        public boolean add(class_1799 stack) {
            // Stores method_46651(1) of the stack at the end of the list, then calls
            // method_7934(1) on the argument, so the caller's stack is changed. It returns false
            // and changes nothing when the stack is empty (method_7960) or no slot is free.
            if (!stack.method_7960() && this.getAmmoAllowed() > 0) {
                class_1799 addedStack = stack.method_46651(1);
                stack.method_7934(1);
                this.stacks.add(this.stacks.size(), addedStack);
                return true;
            } else {
                return false;
            }
        }

        @Nullable
        public class_1799 removeFirst() {
            if (this.stacks.isEmpty()) {
                return null;
            }
            // Removes from the front, so rounds leave in the order they were added. An empty list
            // yields null rather than an exception.
            return this.stacks.removeFirst().method_7972();
        }

        public class_1799 fireFirstStack(class_1309 livingEntity) {
            class_1799 firedStack = this.removeFirst();
            if (firedStack != null) {
                // chamberTime is stamped with the entity's field_6012 only when a round was
                // actually removed.
                this.chamberTime = livingEntity.field_6012;
            }
            return firedStack;
        }

        public void loadStack(class_1799 ammoStack, class_1309 livingEntity) {
            // reloadTime is set whenever ammoStack is non-null, even if add() refused it because
            // the stack was empty or the pistol was full.
            if (ammoStack != null) {
                this.add(ammoStack);
                this.reloadTime = livingEntity.field_6012;
            }
        }

        public void setChamberTime(int chamberTime) {
            this.chamberTime = chamberTime;
        }

        public void setReloadTime(int reloadTime) {
            this.reloadTime = reloadTime;
        }

        public void setQueuedAmmo(int queuedAmmo) {
            this.queuedAmmo = queuedAmmo;
        }

        public boolean isUnchanged(CrystalPistolDataComponent originalData) {
            return class_1799.method_57362(this.stacks, originalData.stacks) && this.chamberTime == originalData.chamberTime && this.reloadTime == originalData.reloadTime && this.queuedAmmo == originalData.queuedAmmo;
        }

        public CrystalPistolDataComponent build() {
            return new CrystalPistolDataComponent(List.copyOf(this.stacks), this.chamberTime, this.reloadTime, this.queuedAmmo);
        }
    }
}
