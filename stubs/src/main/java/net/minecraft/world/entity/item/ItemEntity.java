// Stand-in for Minecraft 26.1: a dropped item stack in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

import org.jspecify.annotations.Nullable;

/**
 * There is no tick override here, so the pickup delay never counts down and the item never moves
 * or despawns, unlike the game's dropped items.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private @Nullable UUID target;
    private float health = 5.0F;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    /**
     * The item starts motionless here, while the game's constructor also gives it a small random
     * throw.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityTypes.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack item) { this.item = item; }

    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    public void setPickUpDelay(int ticks) { this.pickupDelay = ticks; }

    public @Nullable UUID getTarget() { return target; }

    public void setTarget(@Nullable UUID target) { this.target = target; }

    public void playerTouch(Player player) {
        if (!(level() instanceof ServerLevel serverLevel)) { return; }
        ItemEntityPickupEvent.Pre event = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this));
        if (event.canPickup().isFalse()) { return; }
        int before = item.getCount();
        boolean mayPickUp = event.canPickup().isTrue() || !hasPickUpDelay() && (target == null || target.equals(player.getUUID()));
        if (mayPickUp && player.getInventory().add(item)) {
            serverLevel.getChunkSource().sendToTrackingPlayersAndSelf(this, new ClientboundTakeItemEntityPacket(getId(), player.getId(), before - item.getCount()));
        }
        if (item.isEmpty()) { discard(); }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerable() || isRemoved()) { return false; }
        health -= amount;
        if (health <= 0) {
            item.getItem().onDestroyed(this);
            discard();
        }
        return true;
    }
}
