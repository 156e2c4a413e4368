/*
 * Creates the mod's key-binding category and registers two bindings through Fabric's
 * KeyBindingHelper, on the Up and Down arrow keys. The bindings are kept in static fields that the
 * client tick handler polls.
 */
package me.Galaxy_6.modGalaxy.modGalaxy.keybinds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class Keybinds {
    /**
     * These fields stay null until register runs, so register must be called before any tick reads
     * them.
     */
    public static class_304 TOGGLE_OVERLAY;
    public static class_304 TOGGLE_BLACKLIST;
    public static class_304 TOGGLE_GUI_SNEAK;

    public static void register() {
        class_304.class_11900 CATEGORY_MODGALAXY =
        class_304.class_11900.method_74698(class_2960.method_60654("modgalaxy"));

        TOGGLE_OVERLAY = KeyBindingHelper.registerKeyBinding(new class_304 (
                "key.modgalaxy.toggle_overlay",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UP,
                CATEGORY_MODGALAXY
        ));

        TOGGLE_BLACKLIST = KeyBindingHelper.registerKeyBinding(new class_304 (
                "key.modgalaxy.toggle_blacklist",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DOWN,
                CATEGORY_MODGALAXY
        ));
    }
}
