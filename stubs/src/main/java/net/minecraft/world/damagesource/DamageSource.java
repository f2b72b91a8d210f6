// Stand-in for Minecraft 26.1: what hurt an entity, by what and on whose behalf.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class DamageSource {
    private final String msgId;
    private final @Nullable Entity directEntity;
    private final @Nullable Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() { return msgId; }

    public @Nullable Entity getDirectEntity() { return directEntity; }

    /** The entity responsible: the shooter of a projectile, the attacker of a melee hit. */
    public @Nullable Entity getEntity() { return causingEntity; }

    @Override
    public String toString() { return "DamageSource(" + msgId + ")"; }
}
