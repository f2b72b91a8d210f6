// Stand-in for Minecraft 26.1: a particle to spawn (its type and any options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
