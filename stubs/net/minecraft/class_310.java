package net.minecraft;

import java.io.File;

/** Stand-in for the game's client: the one instance, its game folder and its player. */
public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public class_746 field_1724;

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
