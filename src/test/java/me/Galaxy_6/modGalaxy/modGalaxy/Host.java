package me.Galaxy_6.modGalaxy.modGalaxy;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.function.Executable;

import net.minecraft.client.main.Main;

/** Starts the stand-in host once per test JVM, in a new game folder, and feeds it input lines. */
final class Host {
    /**
     * One temporary game folder for the whole JVM, so files written there carry over between
     * tests.
     */
    static final Path GAME_DIR = assertDoesNotThrow(() -> Files.createTempDirectory("game"));
    static final String SOUND = "[sound] minecraft:field_14839\n";
    private static String loadOutput;

    /** What loading the mods printed; the first call starts the host. */
    static String load() {
        // Main.start runs only on the first call; later calls return that output, so the mod's
        // state carries over between tests.
        if (loadOutput == null) loadOutput = capture(() -> Main.start(GAME_DIR.toFile()));
        return loadOutput;
    }

    /** What the player was shown while the host read these lines. */
    static String run(String... lines) {
        load();
        return capture(() -> {
            for (String line : lines) Main.handle(line);
        });
    }

    private static String capture(Executable body) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(shown, true, StandardCharsets.UTF_8);
        // Both streams go to one buffer, so output and error lines come back in the order they
        // were written.
        System.setOut(capture);
        System.setErr(capture);
        // Any exception fails the test, and the finally block still puts the real streams back.
        try {
            assertDoesNotThrow(body);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return shown.toString(StandardCharsets.UTF_8);
    }
}
