/*
 * Tracks the effects listed by client.field_1724.method_6026() on every client tick and reports,
 * in one combined message, those that were present on the previous processed tick but are gone
 * now. The tick handler first handles the two toggle keys. Then, while the overlay is on, it ages
 * the per-effect cooldowns, takes a snapshot of the current effects, compares it with the previous
 * snapshot and stores the new one. Ids in BLACKLIST_DEFAULT or PotionBlacklist are left out while
 * the blacklist toggle is on.
 */
package me.Galaxy_6.modGalaxy.modGalaxy.potion;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import me.Galaxy_6.modGalaxy.modGalaxy.Command.ClientChatCommandHandler;
import me.Galaxy_6.modGalaxy.modGalaxy.keybinds.Keybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class PotionWarningClient implements ClientModInitializer {

    private static final Set<String> BLACKLIST_DEFAULT =
            new HashSet<>(Collections.singletonList("regeneration"));

    private final Map<String, Integer> previousEffects = new HashMap<>();
    private boolean overlayEnabled = true;
    private boolean blacklistEnabled = true;

    private final Map<String, Integer> cooldowns = new HashMap<>();
    private static final int COOLDOWN_TICKS = 20;

    @Override
    public void onInitializeClient() {
        // PotionBlacklist.init must run before the handlers that read or write the list, and
        // Keybinds.register must run before the tick handler, which reads the binding fields.
        PotionBlacklist.init();
        ClientChatCommandHandler.init();
        Keybinds.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Loops while method_1436 returns true, so each true result flips the flag once and
            // shows its own message.
            while (Keybinds.TOGGLE_OVERLAY.method_1436()) {
                overlayEnabled = !overlayEnabled;
                client.field_1724.method_7353(
                        class_2561.method_43470("Potion overlay " + (overlayEnabled ? "enabled" : "disabled"))
                                .method_27692(overlayEnabled ? class_124.field_1060 : class_124.field_1061),
                        true
                );
            }

            while (Keybinds.TOGGLE_BLACKLIST.method_1436()) {
                blacklistEnabled = !blacklistEnabled;
                client.field_1724.method_7353(
                        class_2561.method_43470("Potion blacklist " + (blacklistEnabled ? "enabled" : "disabled"))
                                .method_27692(blacklistEnabled ? class_124.field_1060 : class_124.field_1061),
                        true
                );
            }

            // With the overlay off, cooldowns and previousEffects are left as they were, so
            // effects that ended in the meantime are reported on the first tick after the overlay
            // is turned back on.
            if (!overlayEnabled) return;

            // === Cooldown decrement ===
            cooldowns.replaceAll((k, v) -> v > 0 ? v - 1 : 0);

            // === Get current effects ===
            Map<String, Integer> currentEffects = new HashMap<>();
            for (class_1293 effect : client.field_1724.method_6026()) {
                // The id is the effect's key with "effect.minecraft." removed; for example
                // "effect.minecraft.regeneration" becomes "regeneration", the form the blacklists
                // use.
                String id = effect.method_5579().comp_349().method_5567()
                        .replace("effect.minecraft.", "");
                // The stored level is method_5578() plus one, so a value of 0 is shown as 1.
                currentEffects.put(id, effect.method_5578() + 1);
            }

            // === Detect expired effects ===
            List<String> expiredIds = previousEffects.keySet().stream()
                    .filter(effectId -> !currentEffects.containsKey(effectId))
                    .filter(effectId -> !(BLACKLIST_DEFAULT.contains(effectId) || PotionBlacklist.contains(effectId))
                            || !blacklistEnabled)
                    .filter(effectId -> cooldowns.getOrDefault(effectId, 0) <= 0)
                    .sorted()
                    .collect(Collectors.toList());
            // Each name uses the level stored on the previous tick, because the effect is no
            // longer in the current snapshot.
            List<String> expired = expiredIds.stream()
                    .map(effectId -> format(effectId, previousEffects.get(effectId)))
                    .collect(Collectors.toList());

            // === Show combined message if needed ===
            if (!expired.isEmpty()) {
                // The ids were sorted first, so speed 1 and haste 2 ending on the same tick read
                // "⚠ Haste 2 and Speed 1 ran out".
                String msg = "\u26a0 " + String.join(" and ", expired) + " ran out";

                client.field_1724.method_7353(
                        class_2561.method_43470(msg).method_27692(class_124.field_1061),
                        true
                );

                client.field_1724.method_5783(class_3417.field_14839, 1f, 1f);

                // Set cooldown for all expired
                for (String id : expiredIds) {
                    // After a report on tick T, the value 20 drops to 19 on T+1 and reaches 0 on
                    // T+20, so the same effect can be reported again from T+20 on. Entries stop at
                    // 0 and are never removed.
                    cooldowns.put(id, COOLDOWN_TICKS);
                }
            }

            // === Update tracking ===
            previousEffects.clear();
            previousEffects.putAll(currentEffects);
        });
    }

    private static String format(String id, int level) {
        String name = id.replace("_", " ");
        // Turns underscores into spaces and upper-cases only the first letter; for example
        // format("fire_resistance", 2) gives "Fire resistance 2".
        return name.substring(0, 1).toUpperCase() + name.substring(1) + " " + level;
    }
}
