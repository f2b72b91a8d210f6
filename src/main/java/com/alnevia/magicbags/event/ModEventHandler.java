/*
 * Routes picked-up emeralds into wallets and arrows into quivers, and registers the packet that
 * changes which entry a bag has selected. It also feeds the selected quiver arrow to bows and
 * crossbows and takes it out when spent, turns copper arrows struck by lightning into charged
 * arrows, cancels damage from stunned attackers, and lets a glass bottle catch a shulker bullet.
 * Bag state lives only in the stacks' data components: each change copies the contents into a
 * Mutable, edits it and sets an immutable result back on the stack. Projectile supply, bow ammo
 * use and the bow branch of the packet handler each scan the inventory from index 0 and act on the
 * first quiver they accept.
 */
package com.alnevia.magicbags.event;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.effect.ModMobEffects;
import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.entity.ModLightningBolt;
import com.alnevia.magicbags.entity.arrow.ChargedArrowEntity;
import com.alnevia.magicbags.entity.arrow.CopperArrowEntity;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.item.arrow.CopperArrowItem;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.component.WalletContents;
import com.alnevia.magicbags.item.quickselectbag.QuiverItem;
import com.alnevia.magicbags.network.packet.C2SActionOnReleasePacket;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Every handler is static and registered on the game event bus through the annotation, so the
 * class keeps no instance state between events.
 */
@EventBusSubscriber(modid = "mauismagicbags")
public class ModEventHandler {
    /**
     * Picks the wallet that should receive picked-up emeralds, or ItemStack.EMPTY when none has
     * room. The offhand slot is checked first; otherwise the main inventory is scanned from
     * the top slot down, and because later matches overwrite earlier ones, the lowest-numbered
     * wallet with space wins.
     */
    private static ItemStack getNextWalletWithSpace(Inventory inventory) {
        ItemStack wallet = ItemStack.EMPTY;
        // The offhand is checked before the main inventory so a wallet held there is filled first.
        if (inventory.getItem(Inventory.SLOT_OFFHAND).getItem() == ModItems.WALLET.get()) {
            ItemStack foundWallet = inventory.getItem(Inventory.SLOT_OFFHAND);
            WalletContents foundContents = foundWallet.get(ModDataComponents.WALLET_CONTENTS);
            if (foundContents != null && foundContents.getFullness() < 1.0f) {
                wallet = foundWallet;
            }
        }
        if (wallet.isEmpty()) {
            // The scan runs downward and keeps overwriting the result, so it ends on the
            // lowest-numbered wallet that still has room.
            for(int slot = Inventory.INVENTORY_SIZE - 1; slot >= 0; --slot) {
                ItemStack inv_itemstack = inventory.getItem(slot);
                if (inv_itemstack.getItem() == ModItems.WALLET.get()) {
                    WalletContents foundContents = inv_itemstack.get(ModDataComponents.WALLET_CONTENTS);
                    if (foundContents != null && foundContents.getFullness() < 1.0f) {
                        wallet = inv_itemstack;
                    }
                }
            }
        }
        return wallet;
    }

    /**
     * Same choice rule as getNextWalletWithSpace, but room is judged against the given arrows. A
     * quiver counts only if at least one of those arrows fits, so a quiver whose free space cannot
     * take this kind of arrow is passed over.
     */
    private static ItemStack getNextQuiverWithSpace(Inventory inventory, ItemStack arrows) {
        ItemStack quiver = ItemStack.EMPTY;
        if (inventory.getItem(Inventory.SLOT_OFFHAND).getItem() == ModItems.QUIVER.get()) {
            ItemStack foundQuiver = inventory.getItem(Inventory.SLOT_OFFHAND);
            QuickSelectBagContents foundContents = foundQuiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
            if (foundContents != null &&
                foundContents.getAmountThatFits(arrows) > 0) {
                quiver = foundQuiver;
            }
        }
        if (quiver.isEmpty()) {
            for(int slot = Inventory.INVENTORY_SIZE - 1; slot >= 0; --slot) {
                ItemStack inv_itemstack = inventory.getItem(slot);
                if (inv_itemstack.getItem() == ModItems.QUIVER.get()) {
                    QuickSelectBagContents foundContents = inv_itemstack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                    if (foundContents != null &&
                        foundContents.getAmountThatFits(arrows) > 0) {
                        quiver = inv_itemstack;
                    }
                }
            }
        }
        return quiver;
    }

    private static void pickUpEmerald(ItemEntityPickupEvent.Pre event) {
        Player player = event.getPlayer();
        ItemEntity itemEntity = event.getItemEntity();
        ItemStack itemstack = itemEntity.getItem();
        Inventory inventory = player.getInventory();

        // Nothing is done when no wallet has room, so the event goes on and the emeralds can reach
        // the normal inventory.
        ItemStack wallet = getNextWalletWithSpace(inventory);
        if (!wallet.isEmpty() && !itemstack.isEmpty()) {
            int originalStackSize = itemstack.getCount();
            // The loop relies on tryInsert reducing itemstack's count. While emeralds remain it
            // moves on to the next wallet with space, so one pickup can spread over several
            // wallets.
            while(itemstack.getCount() > 0 && !wallet.isEmpty()) {
                WalletContents walletcontents = wallet.get(ModDataComponents.WALLET_CONTENTS);
                if (walletcontents == null)
                    break;
                WalletContents.Mutable mutableContents = new WalletContents.Mutable(walletcontents);

                mutableContents.tryInsert(itemstack);
                // One insert sound is played for each wallet filled, not one for each emerald.
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BUNDLE_INSERT, SoundSource.PLAYERS, 0.8F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);

                // Writing the immutable copy back is what stores the insert; the Mutable alone
                // changes nothing on the wallet.
                wallet.set(ModDataComponents.WALLET_CONTENTS, mutableContents.toImmutable());

                if (itemstack.getCount() > 0) {
                    wallet = getNextWalletWithSpace(inventory);
                }
            }

            // The amount taken is what left the ground stack. For example, 10 emeralds with room
            // for 6 leave 4 behind and report 6.
            int amount = originalStackSize - itemstack.getCount();
            // The cast assumes the handler runs on the server side. The packet shows the pickup
            // animation to the picker and to nearby players.
            ServerLevel serverLevel = (ServerLevel) player.level();
            ClientboundTakeItemEntityPacket packet = new ClientboundTakeItemEntityPacket(itemEntity.getId(), player.getId(), amount);
            serverLevel.getChunkSource().sendToTrackingPlayersAndSelf(itemEntity, packet);
        }
    }

    private static void pickUpArrow(ItemEntityPickupEvent.Pre event) {
        Player player = event.getPlayer();
        ItemEntity itemEntity = event.getItemEntity();
        ItemStack itemstack = itemEntity.getItem();
        Inventory inventory = player.getInventory();

        // Mirrors pickUpEmerald, choosing quivers by whether these particular arrows fit.
        ItemStack quiver = getNextQuiverWithSpace(inventory, itemstack);
        if (!quiver.isEmpty() && !itemstack.isEmpty()) {
            int originalStackSize = itemstack.getCount();
            while(itemstack.getCount() > 0 && !quiver.isEmpty()) {
                QuickSelectBagContents contents = quiver.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                if (contents == null)
                    break;
                QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);

                mutableContents.tryInsert(itemstack);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BUNDLE_INSERT, SoundSource.PLAYERS, 0.8F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);

                quiver.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());

                if (itemstack.getCount() > 0) {
                    // The next quiver is looked up against the arrows still left, so a partly
                    // filled quiver that takes the first part of the stack can give way to another
                    // for the rest.
                    quiver = getNextQuiverWithSpace(inventory, itemstack);
                }
            }

            int amount = originalStackSize - itemstack.getCount();
            ServerLevel serverLevel = (ServerLevel) player.level();
            ClientboundTakeItemEntityPacket packet = new ClientboundTakeItemEntityPacket(itemEntity.getId(), player.getId(), amount);
            serverLevel.getChunkSource().sendToTrackingPlayersAndSelf(itemEntity, packet);
        }
    }

    @SubscribeEvent
    public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
        Player player = event.getPlayer();
        ItemEntity itemEntity = event.getItemEntity();
        ItemStack itemstack = itemEntity.getItem();

        // The vanilla pickup-delay and owner-target checks apply only when the event has not
        // forced pickup to TRUE. A forced pickup skips them, so a freshly thrown or targeted stack
        // can still go into a bag.
        if (!event.canPickup().isTrue() && (
            itemEntity.hasPickUpDelay() || // vanilla pick up delay after throwing item
            (itemEntity.getTarget() != null && !itemEntity.getTarget().equals(player.getUUID())) // item is targeted at another player
        ))
            return;

        // Emeralds and any arrow item are the only stacks diverted. Every other item is left to
        // normal pickup.
        if (itemstack.getItem() == Items.EMERALD) {
            pickUpEmerald(event);
        } else if (itemstack.getItem() instanceof ArrowItem) {
            pickUpArrow(event);
        }
    }

    @SubscribeEvent
    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        // The registrar's version string has to agree between client and server for this payload
        // to be accepted.
        final PayloadRegistrar registrar = event.registrar("1.0.0");
        registrar.playToServer(
                C2SActionOnReleasePacket.TYPE,
                C2SActionOnReleasePacket.CODEC,
                (payload, context) -> {
                    // The work is queued so it runs on the main game thread rather than the
                    // network thread that decoded the payload.
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        int slot = payload.slot();
                        // The slot index comes from the client, so it is bounds-checked against
                        // the player's inventory before use.
                        if (slot < 0 || slot >= player.getInventory().getContainerSize()) {
                            return;
                        }
                        ItemStack held = player.getInventory().getItem(slot);
                        DataComponentType<QuickSelectBagContents> componentType = ModDataComponents.QUICK_SELECT_BAG_CONTENTS.get();
                        // A bag in the given slot has its own selection changed directly.
                        if (held.has(componentType)) {
                            QuickSelectBagContents contents = held.get(componentType);
                            if (contents == null) {
                                return;
                            }
                            // An out-of-range selection is dropped rather than clamped.
                            if (payload.selectedSlot() < 0 || payload.selectedSlot() >= contents.size()) {
                                return;
                            }
                            QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
                            mutableContents.select(payload.selectedSlot());
                            held.set(componentType, mutableContents.toImmutable());
                        } else if (held.getItem() instanceof BowItem || held.getItem() instanceof CrossbowItem) {
                            Inventory inv = player.getInventory();
                            for (int i = 0; i < inv.getContainerSize(); i++) {
                                ItemStack stack = inv.getItem(i);
                                if (stack.getItem() instanceof QuiverItem && stack.has(componentType)) {
                                    QuickSelectBagContents contents = stack.get(componentType);
                                    if (contents == null) {
                                        // A bad selection for the first quiver ends the handler
                                        // instead of trying a later quiver, unlike
                                        // onGetProjectile, which skips on to the next one.
                                        return;
                                    }
                                    if (payload.selectedSlot() < 0 || payload.selectedSlot() >= contents.size()) {
                                        return;
                                    }
                                    QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
                                    mutableContents.select(payload.selectedSlot());
                                    stack.set(componentType, mutableContents.toImmutable());
                                    return;
                                }
                            }
                        }
                    });
                }
        );
    }

    @SubscribeEvent
    public static void onGetProjectile(LivingGetProjectileEvent event) {
        // Only players are served from quivers, and only for bows and crossbows. Other shooters
        // and weapons keep the game's own ammo search.
        if (event.getEntity() instanceof Player player) {
            ItemStack weapon = event.getProjectileWeaponItemStack();
            if (!(weapon.getItem() instanceof BowItem) && !(weapon.getItem() instanceof CrossbowItem))
                return;
            Inventory inv = player.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                if (stack.getItem() instanceof QuiverItem && stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                    QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                    if (contents != null) {
                        int slot = contents.currentSlot();
                        // A quiver whose stored selection is out of range is skipped and the
                        // search goes on to the next quiver.
                        if (slot < 0 || slot >= contents.size()) continue;
                        QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
                        // The selected stack is taken out so it can be copied and trimmed, then
                        // put back below.
                        ItemStack arrows = mutableContents.removeOneAt(slot);
                        // The projectile handed to the weapon is always a one-arrow copy, whatever
                        // the quiver holds.
                        ItemStack ammo = arrows.copyWithCount(1);
                        // For a crossbow, one arrow is taken out of the quiver here, when it loads
                        // at the end of its charge (not when the charge starts, nor in creative).
                        // For a bow, the arrow is taken later in onShootBow, once the shot is
                        // actually loosed.
                        if (weapon.getItem() instanceof CrossbowItem && player.getUseItem() == weapon && !player.getAbilities().instabuild) {
                            arrows.shrink(1); // the crossbow gets the amount
                        }
                        // Reinserting at the same index keeps the selection pointing at the same
                        // arrow type.
                        mutableContents.tryInsertAt(arrows, slot); // back into the same slot

                        stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
                        // Returning after the first usable quiver means later quivers are never
                        // consulted for this shot.
                        event.setProjectileItemStack(ammo);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the loosed arrow from the selected quiver slot. This must use the same quiver-choice
     * rule as onGetProjectile, or the arrow shown and the arrow spent could differ. A bow let go
     * too early shoots nothing, and a creative player's arrow is free.
     */
    @SubscribeEvent
    public static void onShootBow(ArrowLooseEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = event.getBow();
        if (!(weapon.getItem() instanceof BowItem) || player.getAbilities().instabuild || BowItem.getPowerForTime(event.getCharge()) < 0.1F)
            return;
        Inventory inv = player.getInventory();
        // Scans in the same index order as onGetProjectile and skips the same out-of-range
        // selections, so both settle on the same quiver.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.getItem() instanceof QuiverItem && stack.has(ModDataComponents.QUICK_SELECT_BAG_CONTENTS)) {
                QuickSelectBagContents contents = stack.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS);
                if (contents != null) {
                    int slot = contents.currentSlot();
                    if (slot < 0 || slot >= contents.size()) continue;
                    QuickSelectBagContents.Mutable mutableContents = new QuickSelectBagContents.Mutable(contents);
                    ItemStack arrows = mutableContents.removeOneAt(slot);
                    // the bow takes the arrow, unless Infinity makes it free
                    arrows.shrink(player.level() instanceof ServerLevel serverLevel ? EnchantmentHelper.processAmmoUse(serverLevel, weapon, arrows, 1) : 1);
                    mutableContents.tryInsertAt(arrows, slot); // back into the same slot

                    stack.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutableContents.toImmutable());
                    return;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityStruckByLightning(EntityStruckByLightningEvent event) {
        Entity entity = event.getEntity();
        if (!(entity.level() instanceof ServerLevel serverLevel))
            return;

        LightningBolt lightning = event.getLightning();
        // Bolts raised by charged arrows are ignored, so their own lightning does not convert
        // further copper arrows.
        if (lightning instanceof ModLightningBolt modLightningBolt) {
            if (modLightningBolt.wasSpawnedByChargedArrow())
                return;
        }

        if (entity instanceof CopperArrowEntity arrow) {
            // The flying arrow is replaced by a charged one with the same position, rotation,
            // velocity and owner, so it goes on along the same path.
            ChargedArrowEntity chargedArrow = new ChargedArrowEntity(ModEntities.CHARGED_ARROW_ENTITY.get(), serverLevel);
            chargedArrow.moveOrInterpolateTo(
                new Vec3(arrow.getX(), arrow.getY(), arrow.getZ()),
                arrow.getYRot(),
                arrow.getXRot()
            );
            chargedArrow.setDeltaMovement(arrow.getDeltaMovement());
            chargedArrow.setOwner(arrow.getOwner());

            serverLevel.addFreshEntity(chargedArrow);
            // The old arrow is discarded only after the new one is added.
            arrow.discard();
        } else if (entity instanceof ItemEntity itemEntity) {
            ItemStack stack = itemEntity.getItem();
            if (stack.getItem() instanceof CopperArrowItem) {
                // Cancelling stops the bolt's normal hit on this item entity, so the copper stack
                // is not burned before it is swapped.
                event.setCanceled(true);
                int count = stack.getCount();
                // The whole stack converts one for one, so 12 copper arrows become 12 charged
                // arrows.
                ItemStack chargedStack = new ItemStack(ModItems.CHARGED_ARROW.get(), count);
                ItemEntity chargedItemEntity = new ItemEntity(
                    serverLevel,
                    itemEntity.getX(),
                    itemEntity.getY(),
                    itemEntity.getZ(),
                    chargedStack
                );
                chargedItemEntity.setDeltaMovement(itemEntity.getDeltaMovement());
                // With fire cleared and invulnerability on, the new stack is not destroyed by fire
                // from the same strike.
                chargedItemEntity.setRemainingFireTicks(0);
                chargedItemEntity.setInvulnerable(true);

                serverLevel.addFreshEntity(chargedItemEntity);
                itemEntity.discard();
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingIncomingDamageEvent event) {
        // Any damage whose causing entity is a living entity under the stunned effect is
        // cancelled, so a stunned mob cannot hurt anything.
        if (event.getSource().getEntity() instanceof LivingEntity attacker) {
            if (attacker.hasEffect(ModMobEffects.STUNNED)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractWithEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();
        Entity targetEntity = event.getTarget();

        // Right-clicking a shulker bullet with a glass bottle captures it. Cancelling the event
        // stops any other interaction for this click.
        if (targetEntity instanceof ShulkerBullet && heldItem.is(Items.GLASS_BOTTLE)) {
            event.setCanceled(true);

            player.swing(event.getHand(), true);
            targetEntity.discard();
            player.level().playSound(
                    null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BOTTLE_FILL_DRAGONBREATH, SoundSource.PLAYERS, 1.0F, 1.0F
            );
            // Creative players keep their bottle. Otherwise one bottle is used even when a stack
            // is held.
            if (!player.getAbilities().instabuild) {
                heldItem.shrink(1);
            }
            ItemStack bottledBullet = new ItemStack(ModItems.SHULKER_BULLET.get());
            // If the inventory has no room, the bottled bullet is dropped at the player instead of
            // being lost.
            if(!player.getInventory().add(bottledBullet)) {
                player.drop(bottledBullet, false);
            }
        }
    }
}
