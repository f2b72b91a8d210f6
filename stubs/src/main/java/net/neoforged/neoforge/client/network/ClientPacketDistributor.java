// Stand-in for NeoForge: sends payloads from the client. The host has one player on both sides (see LocalPlayer),
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        if (Minecraft.getInstance().player == null) { throw new IllegalStateException("Cannot send a payload to the server while not connected"); }
        // Calls the server handler directly, unlike NeoForge.
        PayloadRegistrar.handleOnServer(payload, Minecraft.getInstance().player);
    }
}
