// Stand-in for Minecraft 26.1: a level keeping its entities, blocks, weather and the sounds asked of it in plain lists.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.EventHooks;

import org.jspecify.annotations.Nullable;

public abstract class Level extends WorldGenLevel {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(DIMENSION, Identifier.withDefaultNamespace("the_end"));

    private final boolean clientSide;
    private final ResourceKey<Level> dimension;
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private boolean thundering;

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.clientSide = clientSide;
        this.dimension = dimension;
    }

    public boolean isClientSide() { return clientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public RandomSource getRandom() { return random; }

    public DamageSources damageSources() { return damageSources; }

    /**
     * Every entity is accepted and true is returned, even if it was already added. The game's
     * server level refuses an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            T cast = test.tryCast(entity);
            if (cast != null && area.intersects(entity.getBoundingBox()) && predicate.test(cast)) { found.add(cast); }
        }
        return found;
    }

    public boolean isThundering() { return thundering; }

    public void setThundering(boolean thundering) { this.thundering = thundering; }

    /**
     * This scans up to y 320 and counts any non-air block as cover. The game decides this from sky
     * light, so blocks such as glass do not hide the sky there.
     */
    public boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < 320; y++) {
            if (!isEmptyBlock(new BlockPos(pos.getX(), y, pos.getZ()))) { return false; }
        }
        return true;
    }

    /**
     * The speeds are dropped and the particle is only recorded.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new SpawnedParticle(particle, x, y, z));
    }

    /**
     * No blocks break and nothing is hurt; only a record is kept. TRIGGER still counts as breaking
     * blocks here, while in the game it only triggers blocks. Game rules are never consulted.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        boolean breaksBlocks = switch (interaction) {
            case NONE -> false;
            case MOB -> !(this instanceof ServerLevel serverLevel) || EventHooks.canEntityGrief(serverLevel, source);
            default -> true;
        };
        explosions.add(new Explosion(source, x, y, z, radius, fire, breaksBlocks));
    }

    public void tickEntities() {
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) { entity.tick(); }
        }
    }

    /**
     * Only the sound and position are recorded. Source, category, volume and pitch are dropped.
     */
    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z));
    }

    public void playSound(@Nullable Entity source, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, sound.value(), category, volume, pitch);
    }

    public void playLocalSound(Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, source.getX(), source.getY(), source.getZ(), sound, category, volume, pitch);
    }

    public record PlayedSound(SoundEvent sound, double x, double y, double z) {
    }

    public record SpawnedParticle(ParticleOptions particle, double x, double y, double z) {
    }

    public record Explosion(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, boolean breaksBlocks) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }
}
