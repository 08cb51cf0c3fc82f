// Stand-in for Minecraft 1.21.1 SoundManager (intermediary class_1144); no audio: a sound plays until done or, unless repeating, for one tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    // What is playing now; runs read it here.
    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) { if (!playing.contains(sound)) playing.add(sound); }

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }

    public void method_18670(boolean paused) {
        if (paused) return;
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) tickable.method_16896();
            if (!sound.method_4786() || sound instanceof class_1117 t && t.method_4793()) playing.remove(sound);
        }
    }
}
