package net.minecraft;

/** Stand-in for the game's text colours that the mod uses. */
public enum class_124 {
    field_1060("green"),
    field_1061("red"),
    field_1054("yellow"),
    field_1075("aqua"),
    field_1080("gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    /**
     * This stub gives the colour's name; the game's toString gives its formatting code.
     */
    @Override
    public String toString() {
        return name;
    }
}
