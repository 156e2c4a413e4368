/*
 * Drives the mod through the shared host with chat commands, effect and tick lines and key
 * presses, and checks what the player is shown or hears. The host starts once per JVM, so the
 * blacklist, its file and both toggles carry over between tests. Each test therefore uses its own
 * effect ids, and every test that presses a toggle key presses it again before ending.
 */
package me.Galaxy_6.modGalaxy.modGalaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The mod loaded once, as the host loads it; each test uses effects of its own. */
class PotionWarningTest {
    /**
     * Printed in full both for a bare "!potion" and for an unknown subcommand.
     */
    private static final String HELP =
            "[chat] !potion add <id> (gray)\n[chat] !potion remove <id> (gray)\n[chat] !potion list (gray)\n";

    @Test
    void loadsFromFabricModJson() {
        // Host.load returns what starting the host printed, which includes the mod's entrypoint
        // running from fabric.mod.json.
        assertTrue(Host.load().contains("Potion-Warning loaded"));
    }

    @Test
    void chatCommandsEditTheBlacklistAndAreKeptBack() {
        // The last line starts with "!" but is no potion command, yet it is neither sent nor
        // answered. Only "hello" reaches "[sent]".
        assertEquals("[chat] Added luck to blacklist (green)\n"
                        + "[chat] Blacklisted potions: luck (aqua)\n"
                        + "[chat] Removed luck from blacklist (green)\n"
                        + "[chat] Blacklist is empty (yellow)\n"
                        + "[sent] hello\n",
                Host.run("!potion add luck", "!potion list", "!potion remove luck", "!potion list",
                        "hello", "!not a potion command"));
    }

    @Test
    void helpAndUsage() {
        // A known subcommand missing its id gets its own usage line rather than the help.
        assertEquals(HELP + HELP + "[chat] Usage: !potion remove <id> (red)\n",
                Host.run("!potion", "!potion what", "!potion remove"));
    }

    @Test
    void eachChangeRewritesTheFile() throws IOException {
        Path file = Host.GAME_DIR.resolve("config/potion-warning-blacklist.txt");
        Host.run("!potion add absorption");
        assertEquals(List.of("absorption"), Files.readAllLines(file));
        Host.run("!potion remove absorption");
        // After the last removal the file still exists but has no lines.
        assertEquals(List.of(), Files.readAllLines(file));
    }

    @Test
    void effectsRunningOutTogetherGiveOneSortedLine() {
        // Strength was added first but Jump boost is listed first. Amplifier 0 shows as 1, and the
        // joined line plays one sound.
        assertEquals("[action bar] ⚠ Jump boost 1 and Strength 2 ran out (red)\n" + Host.SOUND,
                Host.run("effect strength 1 2", "effect jump_boost 0 2", "tick 2"));
    }

    @Test
    void theBlacklistTheCommandsEditSilencesWarnings() {
        // While speed is blacklisted only haste is warned about. Once it is removed, speed is
        // warned too.
        assertEquals("[chat] Added speed to blacklist (green)\n"
                        + "[action bar] ⚠ Haste 1 ran out (red)\n" + Host.SOUND
                        + "[chat] Removed speed from blacklist (green)\n"
                        + "[action bar] ⚠ Speed 1 ran out (red)\n" + Host.SOUND,
                Host.run("!potion add speed", "effect speed 0 2", "effect haste 0 2", "tick 2",
                        "!potion remove speed", "effect speed 0 2", "tick 2"));
    }

    @Test
    void anEffectThatRanOutIsNotWarnedAgainForTwentyTicks() {
        String warned = "[action bar] ⚠ Slowness 1 ran out (red)\n" + Host.SOUND;
        assertEquals(warned, Host.run("effect slowness 0 2", "tick 2"));
        // The first slowness ran out at tick T. This one runs out at T+19, under twenty ticks
        // later, so nothing is shown; the next one ends at T+21 and is warned again.
        assertEquals("", Host.run("effect slowness 0 19", "tick 19"));
        assertEquals(warned, Host.run("effect slowness 0 2", "tick 2"));
    }

    @Test
    void downArrowTogglesTheBlacklist() {
        // With the blacklist on, regeneration running out shows nothing. Key 264, GLFW's down
        // arrow, turns the blacklist off, and then it is warned.
        assertEquals("", Host.run("effect regeneration 0 2", "tick 2"));
        assertEquals("[action bar] Potion blacklist disabled (red)\n"
                        + "[action bar] ⚠ Regeneration 1 ran out (red)\n" + Host.SOUND,
                Host.run("key 264", "effect regeneration 0 2", "tick 2"));
        // Key presses are only queued, so a tick is run for the second press to take effect.
        assertEquals("[action bar] Potion blacklist enabled (green)\n", Host.run("key 264", "tick"));
    }

    @Test
    void upArrowStopsTrackingUntilTurnedBackOn() {
        // Night vision is running when key 265, the up arrow, turns the overlay off. It runs out
        // during the next five ticks without a warning.
        assertEquals("[action bar] Potion overlay disabled (red)\n",
                Host.run("effect night_vision 0 3", "tick", "key 265", "tick 5"));
        // Turning the overlay back on reports the effect that ran out while it was off.
        assertEquals("[action bar] Potion overlay enabled (green)\n"
                        + "[action bar] ⚠ Night vision 1 ran out (red)\n" + Host.SOUND,
                Host.run("key 265", "tick"));
    }
}
