/*
 * Keeps a client-side set of effect ids in memory and mirrors it to a text file with one id per
 * line. init fixes the file path and loads the file. add and remove change the set and rewrite the
 * whole file each time, while contains and getAll only read the set.
 */
package me.Galaxy_6.modGalaxy.modGalaxy.potion;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class PotionBlacklist {

    private static final Set<String> BLACKLIST = new HashSet<>();
    /**
     * This is null until init runs, so load, save, add and remove all need init to have been
     * called first.
     */
    private static Path file;

    public static void init() {
        file = class_310.method_1551()
                .field_1697.toPath()
                .resolve("config")
                .resolve("potion-warning-blacklist.txt");

        load();
    }

    public static void load() {
        BLACKLIST.clear();

        if (!file.toFile().exists()) return;

        try (BufferedReader reader = new BufferedReader(new FileReader(file.toFile()))) {
            // Lines are trimmed, blank lines are skipped and duplicates collapse in the set. A
            // missing file leaves the set empty, and a read error keeps whatever lines were read
            // before it.
            reader.lines()
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .forEach(BLACKLIST::add);
        } catch (IOException ignored) {}
    }

    public static void save() {
        try {
            file.getParent().toFile().mkdirs();

            try (PrintWriter writer = new PrintWriter(new FileWriter(file.toFile()))) {
                // The file is overwritten in the set's iteration order, so after a save the lines
                // are not in the order the ids were added.
                BLACKLIST.forEach(writer::println);
            }
        } catch (IOException ignored) {}
    }

    public static void add(String id) {
        BLACKLIST.add(id);
        save();
    }

    public static void remove(String id) {
        BLACKLIST.remove(id);
        save();
    }

    public static boolean contains(String id) {
        return BLACKLIST.contains(id);
    }

    public static Set<String> getAll() {
        // Returns an unmodifiable copy, so callers cannot change the blacklist through it.
        return Set.copyOf(BLACKLIST);
    }
}
