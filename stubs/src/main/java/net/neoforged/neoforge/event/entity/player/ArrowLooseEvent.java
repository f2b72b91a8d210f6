// Stand-in for NeoForge: posted when a player releases a drawn bow; cancelling stops the shot.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public class ArrowLooseEvent extends PlayerEvent implements ICancellableEvent {
    private final ItemStack bow;
    /**
     * No setCharge, unlike NeoForge.
     */
    private final int charge;

    public ArrowLooseEvent(Player player, ItemStack bow, int charge) {
        super(player);
        this.bow = bow;
        this.charge = charge;
    }

    public ItemStack getBow() { return bow; }

    public int getCharge() { return charge; }
}
