// Stand-in for NeoForge: posted on the game bus when the (integrated or dedicated) server starts.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

/**
 * Lacks NeoForge's getServer.
 */
public class ServerStartingEvent extends Event {
}
