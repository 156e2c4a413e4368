package net.minecraft;

/**
 * Stand-in for the game's sound table, with the one sound the mod plays; the game's sound ids are
 * not here, so the sound is named by its field.
 */
public class class_3417 {
    public static final class_3414 field_14839 = new class_3414(class_2960.method_60654("field_14839"));
}
