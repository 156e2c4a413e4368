/*
 * Unlike the game's real main class, which opens a window and runs its own loop, this one reads
 * text lines for ticks, effects, key presses and chat. It prints what the player would see or
 * hear.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;

/**
 * Stand-in for the game's main class, doing the host's part and no more: it makes the client in the
 * game folder, loads the mods as the Fabric loader would, puts the player in the world, then reads
 * input lines ("tick [N]", "effect ID AMPLIFIER TICKS", "key GLFW_CODE", else chat) until they end.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        int gameDirFlag = Arrays.asList(args).indexOf("--gameDir");
        start(new File(gameDirFlag < 0 ? "run" : args[gameDirFlag + 1]));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            handle(line);
        }
    }

    public static void start(File gameDir) throws Exception {
        new class_310(gameDir);

        // Every fabric.mod.json on the class path; all main entrypoints run before any client one.
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : entrypoints) {
                if (mod == null || !mod.has(kind)) continue;
                for (JsonElement name : mod.getAsJsonArray(kind)) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }

        class_310.method_1551().field_1724 = new class_746();
    }

    public static void handle(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tick" -> {
                for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    client.field_1724.effects.values().removeIf(effect -> --effect.duration <= 0);
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "effect" -> client.field_1724.effects.put(words[1], new class_1293(
                    new class_6880<>(new class_1291("effect.minecraft." + words[1])),
                    Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "key" -> class_304.press(Integer.parseInt(words[1]));
            default -> {
                if (ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendChatMessage(line)) {
                    System.out.println("[sent] " + line);
                }
            }
        }
    }
}
