// Stand-in for Minecraft 26.1: the server's chunk source; here it only records the packets sent to tracking players.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    /**
     * Only records the packet; Minecraft sends it to tracking players.
     */
    public void sendToTrackingPlayersAndSelf(Entity entity, Packet<?> packet) { sentPackets.add(packet); }
}
