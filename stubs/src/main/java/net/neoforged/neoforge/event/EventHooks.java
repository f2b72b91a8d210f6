// Stand-in for NeoForge: the hooks through which the game posts NeoForge's events.
package net.neoforged.neoforge.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;

import org.jspecify.annotations.Nullable;

public class EventHooks {
    /**
     * This stub ignores the entity and posts no event, whereas NeoForge's hook lets a posted event
     * override the mob-griefing rule.
     */
    public static boolean canEntityGrief(ServerLevel level, @Nullable Entity entity) { return level.mobGriefing; }

    public static int onArrowLoose(ItemStack bow, Player player, int charge) {
        ArrowLooseEvent event = NeoForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, charge));
        return event.isCanceled() ? -1 : event.getCharge();
    }

    public static boolean onEntityStruckByLightning(Entity entity, LightningBolt bolt) {
        return NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity, bolt)).isCanceled();
    }
}
