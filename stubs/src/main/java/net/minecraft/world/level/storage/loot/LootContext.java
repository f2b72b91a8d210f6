// Stand-in for Minecraft 26.1: what a loot roll knows (the table rolled, the level, the killer, the random).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

/**
 * Holds four fixed fields, unlike the game's context, which looks parameters up by key.
 */
public class LootContext {
    private final Identifier queriedLootTableId;
    private final ServerLevel level;
    private final Player lastDamagePlayer;
    private final RandomSource random;

    public LootContext(Identifier queriedLootTableId, ServerLevel level, Player lastDamagePlayer, RandomSource random) {
        this.queriedLootTableId = queriedLootTableId;
        this.level = level;
        this.lastDamagePlayer = lastDamagePlayer;
        this.random = random;
    }

    public Identifier getQueriedLootTableId() { return queriedLootTableId; }

    public ServerLevel getLevel() { return level; }

    public Player getLastDamagePlayer() { return lastDamagePlayer; }

    public RandomSource getRandom() { return random; }
}
