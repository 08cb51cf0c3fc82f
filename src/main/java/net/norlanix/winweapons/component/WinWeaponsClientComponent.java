/*
 * Runs a client-side counter from 0 to 11, driven by whether the stack from method_6047 matches
 * WINNING_HAND. Other code reads it through getWinningHandHeldTicks. It is not auto-synced, so
 * each client derives its own value.
 */
package net.norlanix.winweapons.component;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.norlanix.winweapons.init.WinWeaponsItems;

import org.ladysnake.cca.api.v3.component.tick.ClientTickingComponent;

public class WinWeaponsClientComponent implements ClientTickingComponent {
    private final class_1309 livingEntity;
    private int winningHandHeldTicks;

    public WinWeaponsClientComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    public void readFromNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        winningHandHeldTicks = nbt.method_10550("WinningHandHeldTicks");
    }

    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 wrapperLookup) {
        nbt.method_10569("WinningHandHeldTicks", winningHandHeldTicks);
    }

    @Override
    public void clientTick() {
        if (livingEntity.method_6047().method_31574(WinWeaponsItems.WINNING_HAND)) {
            // While the item is held, the counter climbs by one per tick to 10 and is clamped
            // there.
            if (winningHandHeldTicks < 10) {
                winningHandHeldTicks++;
            } else if (winningHandHeldTicks != 10) {
                winningHandHeldTicks = 10;
            }
        } else if (winningHandHeldTicks > 0) {
            // After release, any value from 1 to 10 jumps to 10 and then steps to 11 within the
            // same tick, and the next tick resets it to 0. For example, released at 4, it goes to
            // 11 and then to 0.
            if (winningHandHeldTicks < 10) winningHandHeldTicks = 10;
            if (winningHandHeldTicks < 11) winningHandHeldTicks++;
            else winningHandHeldTicks = 0;
        }
    }

    public int getWinningHandHeldTicks() {
        return winningHandHeldTicks;
    }
}
