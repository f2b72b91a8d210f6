// Stand-in for Minecraft 26.1: a lightning bolt, striking the entities around it while it lives.
package net.minecraft.world.entity;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.EventHooks;

public class LightningBolt extends Entity {
    public long seed;
    private int life = 2;
    private final Set<Entity> hitEntities = new HashSet<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.seed = random.nextLong();
    }

    @Override
    public void tick() {
        super.tick();
        if (life-- < 0) {
            discard();
            return;
        }
        if (level() instanceof ServerLevel serverLevel) {
            AABB area = new AABB(getX() - 3.0, getY() - 3.0, getZ() - 3.0, getX() + 3.0, getY() + 9.0, getZ() + 3.0);
            for (Entity entity : serverLevel.getEntities(EntityTypeTest.forClass(Entity.class), area, entity -> entity != this && entity.isAlive())) {
                if (!hitEntities.contains(entity) && !EventHooks.onEntityStruckByLightning(entity, this)) {
                    hitEntities.add(entity);
                    // This only deals damage, while the game's thunder hit also adds fire ticks
                    // before dealing the same 5 points.
                    entity.hurtServer(serverLevel, damageSources().lightningBolt(), 5.0F);
                }
            }
        }
    }

    public Stream<Entity> getHitEntities() { return hitEntities.stream(); }
}
