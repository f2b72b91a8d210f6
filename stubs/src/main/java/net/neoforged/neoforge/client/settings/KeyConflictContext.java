// Stand-in for NeoForge: where a key mapping is meant to act (in game, or in a GUI screen).
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext {
    GUI,
    IN_GAME
}
