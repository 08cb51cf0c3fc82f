// Stand-in for Minecraft 1.21.1 ItemGroup (intermediary class_1761): its entries in display order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    public final List<class_1799> entries = new ArrayList<>();
}
