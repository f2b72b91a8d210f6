// Stand-in for Minecraft 26.1: the vanilla items the mod, its recipes and its jobs use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;

public class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item EMERALD = register("emerald", Item::new);
    public static final Item DIAMOND = register("diamond", Item::new);
    public static final Item GLASS_BOTTLE = register("glass_bottle", Item::new);
    public static final Item POTION = register("potion", p -> new PotionItem(p.component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
            .component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).build())), 1);
    public static final Item SPLASH_POTION = register("splash_potion", p -> new SplashPotionItem(p.component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)), 1);
    public static final Item LINGERING_POTION = register("lingering_potion", p -> new LingeringPotionItem(p.component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)), 1);
    public static final Item ARROW = register("arrow", ArrowItem::new);
    public static final Item TIPPED_ARROW = register("tipped_arrow", p -> new TippedArrowItem(p.component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    /**
     * The bow and crossbow here only stack to one and have no durability, whereas in the game both
     * wear out with use and break.
     */
    public static final Item BOW = register("bow", BowItem::new, 1);
    public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, 1);
    public static final Item LEATHER = register("leather", Item::new);
    public static final Item STRING = register("string", Item::new);
    public static final Item CHEST = register("chest", Item::new);
    public static final Item GLASS_PANE = register("glass_pane", Item::new);
    public static final Item FIRE_CHARGE = register("fire_charge", Item::new);
    public static final Item COPPER_INGOT = register("copper_ingot", Item::new);

    private static Item register(String name, Function<Item.Properties, Item> factory) { return register(name, factory, 64); }

    private static Item register(String name, Function<Item.Properties, Item> factory, int maxStackSize) {
        ResourceKey<Item> key = Item.key(name);
        return BuiltInRegistries.ITEM.register(key, factory.apply(new Item.Properties().setId(key).stacksTo(maxStackSize))).value();
    }
}
