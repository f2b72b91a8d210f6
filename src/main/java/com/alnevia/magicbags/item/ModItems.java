/*
 * Declares every item of the mod through a deferred item register. For each item, a resource key
 * under the mod namespace is built, and a supplier constructs the item with Item.Properties whose
 * id is set to that key. Suppliers run only after register attaches the register to the mod event
 * bus, and by then all keys are initialised. The wallet starts with empty wallet contents. The two
 * quick-select bags share one contents component type and differ only in the arguments given to
 * its EMPTY factory.
 */
package com.alnevia.magicbags.item;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.arrow.ChargedArrowItem;
import com.alnevia.magicbags.item.arrow.CopperArrowItem;
import com.alnevia.magicbags.item.arrow.FireChargeArrowItem;
import com.alnevia.magicbags.item.arrow.HomingArrowItem;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;
import com.alnevia.magicbags.item.component.WalletContents;
import com.alnevia.magicbags.item.ingredient.ShulkerBullet;
import com.alnevia.magicbags.item.quickselectbag.PotionPouchItem;
import com.alnevia.magicbags.item.quickselectbag.QuiverItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Items are registered under the mauismagicbags namespace. Each register name below must equal
     * the path of its matching key, or the id set in the properties would differ from the registry
     * name.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mauismagicbags");

    //Wallet
    public static final ResourceKey<Item> WALLET_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "wallet"));
    /**
     * The wallet holds a single stack and starts with empty contents, so newly created wallets
     * already carry the component that WalletItem's null checks look for.
     */
    public static final DeferredItem<Item> WALLET = ITEMS.register("wallet",
            () -> new WalletItem(new Item.Properties().setId(ModItems.WALLET_KEY).stacksTo(1)
                    .component(ModDataComponents.WALLET_CONTENTS, WalletContents.EMPTY)));

    //Potion Pouch
    public static final ResourceKey<Item> POTION_POUCH_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "potion_pouch"));
    public static final DeferredItem<Item> POTION_POUCH = ITEMS.register("potion_pouch",
            () -> new PotionPouchItem(new Item.Properties().setId(ModItems.POTION_POUCH_KEY).stacksTo(1)
                    .component(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, QuickSelectBagContents.EMPTY(6, 6))));

    //Quiver
    public static final ResourceKey<Item> QUIVER_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "quiver"));
    /**
     * Uses the same component type as the potion pouch with different EMPTY arguments, so the
     * decorator and any code reading that component treat both bags alike.
     */
    public static final DeferredItem<Item> QUIVER = ITEMS.register("quiver",
            () -> new QuiverItem(new Item.Properties().setId(ModItems.QUIVER_KEY).stacksTo(1)
                    .component(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, QuickSelectBagContents.EMPTY(6, 1))));

    //Fire Charge Arrow
    public static final ResourceKey<Item> FIRE_CHARGE_ARROW_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "fire_charge_arrow"));
    /**
     * Arrow items stack to 64 like vanilla arrows; the copper, charged and homing arrows below
     * follow the same pattern.
     */
    public static final DeferredItem<Item> FIRE_CHARGE_ARROW = ITEMS.register("fire_charge_arrow",
            () -> new FireChargeArrowItem(new Item.Properties().setId(ModItems.FIRE_CHARGE_ARROW_KEY).stacksTo(64)));

    //Copper Arrow
    public static final ResourceKey<Item> COPPER_ARROW_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "copper_arrow"));
    public static final DeferredItem<Item> COPPER_ARROW = ITEMS.register("copper_arrow",
            () -> new CopperArrowItem(new Item.Properties().setId(ModItems.COPPER_ARROW_KEY).stacksTo(64)));

    //Charged Arrow
    public static final ResourceKey<Item> CHARGED_ARROW_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "charged_arrow"));
    public static final DeferredItem<Item> CHARGED_ARROW = ITEMS.register("charged_arrow",
            () -> new ChargedArrowItem(new Item.Properties().setId(ModItems.CHARGED_ARROW_KEY).stacksTo(64)));

    //Shulker Bullet
    public static final ResourceKey<Item> SHULKER_BULLET_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "shulker_bullet"));
    /**
     * Stacks to 16 and is shown with uncommon rarity colouring, unlike the arrows.
     */
    public static final DeferredItem<Item> SHULKER_BULLET = ITEMS.register("shulker_bullet",
            () -> new ShulkerBullet(new Item.Properties().setId(ModItems.SHULKER_BULLET_KEY).stacksTo(16)
                    .rarity(Rarity.UNCOMMON)));

    //Homing Arrow
    public static final ResourceKey<Item> HOMING_ARROW_KEY = ResourceKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("mauismagicbags", "homing_arrow"));
    public static final DeferredItem<Item> HOMING_ARROW = ITEMS.register("homing_arrow",
            () -> new HomingArrowItem(new Item.Properties().setId(ModItems.HOMING_ARROW_KEY).stacksTo(64)));

    /**
     * Must be called once with the mod event bus during setup; until then no DeferredItem here can
     * be resolved.
     */
    public static void register(IEventBus eventBus) { ITEMS.register(eventBus); }
}
