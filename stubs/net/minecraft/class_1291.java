package net.minecraft;

/** Stand-in for the game's effect type, known by its translation key. */
public record class_1291(String translationKey) {
    public String method_5567() {
        return translationKey;
    }
}
