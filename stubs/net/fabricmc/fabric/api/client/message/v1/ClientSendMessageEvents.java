package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's chat send event: a message goes out only if every listener allows it. */
public final class ClientSendMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(listeners -> message ->
            listeners.stream().allMatch(listener -> listener.allowSendChatMessage(message)));

    @FunctionalInterface
    public interface AllowChat {
        boolean allowSendChatMessage(String message);
    }
}
