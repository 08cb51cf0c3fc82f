// Stand-in for Fabric API's FabricItemGroupEntries: inserts into an item group's entry list.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1799> entries;

    public FabricItemGroupEntries(List<class_1799> entries) {
        this.entries = entries;
    }

    /** After the last entry of that item, or at the end if the group lacks it. */
    public void addAfter(class_1935 after, class_1935... newEntries) {
        int index = entries.size();
        for (int i = 0; i < entries.size(); i++) if (entries.get(i).method_7909() == after.method_8389()) index = i + 1;
        for (class_1935 entry : newEntries) entries.add(index++, new class_1799(entry));
    }
}
