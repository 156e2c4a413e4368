/*
 * Checks that a blacklist file placed in the game folder's config before the host starts is read
 * back trimmed, without blank lines.
 */
package me.Galaxy_6.modGalaxy.modGalaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class BlacklistFileTest {
    @Test
    void aStartLoadsTheSavedFileTrimmedWithoutBlanks() throws IOException {
        Path config = Files.createDirectories(Host.GAME_DIR.resolve("config"));
        Files.writeString(config.resolve("potion-warning-blacklist.txt"), "  speed \n\n\thaste\n   \n");
        // Haste is listed before speed although written second, so the list comes out sorted.
        assertEquals("[chat] Blacklisted potions: haste, speed (aqua)\n", Host.run("!potion list"));
    }
}
