package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's key binding: each press of its key is queued, and method_1436 takes one. */
public class class_304 {
    /** The bindings that the game's key handling reaches. */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int queuedPresses;

    /**
     * Only the key code is kept here; the game also keeps the name, key type and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    /** One press of the key with this GLFW code, as the game's input handling gives it. */
    public static void press(int keyCode) {
        REGISTERED.stream().filter(binding -> binding.keyCode == keyCode)
                .forEach(binding -> binding.queuedPresses++);
    }

    public boolean method_1436() {
        if (queuedPresses == 0) return false;
        queuedPresses--;
        return true;
    }

    /** Stand-in for the category that key bindings are listed under. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
