package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's client player: what it is shown and heard goes to standard output. */
public class class_746 {
    /** Current effects by id; the host adds them and counts them down. */
    public final Map<String, class_1293> effects = new LinkedHashMap<>();

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /**
     * Volume and pitch are ignored here; the game plays the sound with them.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id());
    }
}
