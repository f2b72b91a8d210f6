// Stand-in for Minecraft 26.1: the server's level; a new one is an empty Overworld.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    public boolean mobGriefing = true;

    public ServerLevel() { this(Level.OVERWORLD); }

    public ServerLevel(ResourceKey<Level> dimension) { super(false, dimension); }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    /**
     * Adds one particle, ignoring count, spread and speed; the game sends them to players.
     */
    public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        addParticle(particle, x, y, z, 0.0, 0.0, 0.0);
    }
}
