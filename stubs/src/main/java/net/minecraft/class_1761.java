// Stand-in for Minecraft 1.21.1 ItemGroup (intermediary class_1761): its entries in display order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public final List<class_1799> entries = new ArrayList<>();

    /** The group's own entries, then what the mods' listeners change (Fabric's ItemGroupEvents). */
    public Collection<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>(entries);
        class_7923.field_44687.method_29113(this).ifPresent(key -> ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(stacks)));
        return stacks;
    }
}
