/*
 * Intercepts outgoing chat through Fabric's ALLOW_CHAT event and turns any message starting with
 * "!" into a local command that edits PotionBlacklist. init registers the listener once. The
 * listener passes the text to handleCommand, which splits it on single spaces, checks for the
 * "potion" keyword and then runs add, remove or list. Replies and help lines go through
 * client.field_1724.method_7353, and no "!" message is sent on.
 */
package me.Galaxy_6.modGalaxy.modGalaxy.Command;

import java.util.Set;
import java.util.stream.Collectors;

import me.Galaxy_6.modGalaxy.modGalaxy.potion.PotionBlacklist;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientChatCommandHandler {

    /**
     * Guards against registering the listener twice if init is called again; nothing resets it.
     */
    private static boolean initialized = false;

    public static void init() {
        if (initialized) return;
        initialized = true;

        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            // Every "!" message is withheld from sending, including ones handleCommand ignores,
            // such as "!hello".
            if (!message.startsWith("!")) return true;

            handleCommand(message);
            return false; // cancel message
        });
    }

    private static void handleCommand(String msg) {
        class_310 client = class_310.method_1551();
        // Every reply needs client.field_1724, so while it is null the command is dropped without
        // any feedback.
        if (client.field_1724 == null) return;

        // Splitting on one space keeps empty tokens. "!potion  add x" gives ["potion", "", "add",
        // "x"], so args[1] is empty and the help lines are shown. A bare "!" gives [""], which
        // then fails the keyword check.
        String[] args = msg.substring(1).split(" ");

        if (args.length == 0) return;

        if (!args[0].equalsIgnoreCase("potion")) return;
        if (args.length == 1) {
            sendHelp(client);
            return;
        }

        switch (args[1].toLowerCase()) {
            case "add" -> {
                if (args.length < 3) {
                    client.field_1724.method_7353(class_2561.method_43470("Usage: !potion add <id>").method_27692(class_124.field_1061), false);
                    return;
                }
                // The keyword match ignores case, but the id is stored exactly as typed and any
                // words after it are ignored. It only takes effect if it equals the id the tick
                // handler derives, such as "regeneration".
                PotionBlacklist.add(args[2]);
                client.field_1724.method_7353(
                        class_2561.method_43470("Added " + args[2] + " to blacklist").method_27692(class_124.field_1060),
                        false
                );
            }
            case "remove" -> {
                if (args.length < 3) {
                    client.field_1724.method_7353(class_2561.method_43470("Usage: !potion remove <id>").method_27692(class_124.field_1061), false);
                    return;
                }
                PotionBlacklist.remove(args[2]);
                client.field_1724.method_7353(
                        class_2561.method_43470("Removed " + args[2] + " from blacklist").method_27692(class_124.field_1060),
                        false
                );
            }
            case "list" -> {
                Set<String> all = PotionBlacklist.getAll();
                if (all.isEmpty()) {
                    client.field_1724.method_7353(class_2561.method_43470("Blacklist is empty").method_27692(class_124.field_1054), false);
                } else {
                    // The ids are sorted here because getAll returns a set with no fixed order.
                    String joined = all.stream().sorted().collect(Collectors.joining(", "));
                    client.field_1724.method_7353(
                            class_2561.method_43470("Blacklisted potions: " + joined).method_27692(class_124.field_1075),
                            false
                    );
                }
            }
            default -> sendHelp(client);
        }
    }

    private static void sendHelp(class_310 client) {
        client.field_1724.method_7353(class_2561.method_43470("!potion add <id>").method_27692(class_124.field_1080), false);
        client.field_1724.method_7353(class_2561.method_43470("!potion remove <id>").method_27692(class_124.field_1080), false);
        client.field_1724.method_7353(class_2561.method_43470("!potion list").method_27692(class_124.field_1080), false);
    }
}
