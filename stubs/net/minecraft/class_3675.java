package net.minecraft;

/** Stand-in for the game's input utilities: only the kind of key a binding uses. */
public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
