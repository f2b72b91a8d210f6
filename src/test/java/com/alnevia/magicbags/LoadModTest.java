/*
 * Loads the mod once on the client dist. For each registry, it then checks that the ids in the
 * mod's namespace are exactly the names listed. It also checks that each creative tab lists the
 * mod's items in the given order. The comparison is set equality, so an extra registration fails
 * the test just as a missing one does.
 */
package com.alnevia.magicbags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alnevia.magicbags.item.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** J1: loading the mod registers every entry and fills the three creative tabs. */
class LoadModTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once before any test in the class; the registries and tab contents checked below
        // exist only after this load.
        Loader.load(Dist.CLIENT);
    }

    @Test
    void registersEveryEntryAndFillsTheTabs() {
        assertRegistered(BuiltInRegistries.ITEM, "wallet", "potion_pouch", "quiver", "fire_charge_arrow", "copper_arrow",
                "charged_arrow", "shulker_bullet", "homing_arrow");
        assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, "wallet_contents", "quick_select_bag_contents");
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "fire_charge_arrow_entity", "copper_arrow_entity",
                "charged_arrow_entity", "mod_lightning_bolt", "homing_arrow_entity");
        assertRegistered(BuiltInRegistries.MOB_EFFECT, "stunned");
        assertRegistered(NeoForgeRegistries.ATTACHMENT_TYPES, "potion_pouch_cooldown");
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "stunned_particle");
        assertRegistered(BuiltInRegistries.SOUND_EVENT, "zapping");
        assertRegistered(BuiltInRegistries.FEATURE, "world_loot_pot");
        assertRegistered(BuiltInRegistries.CONSUME_EFFECT_TYPE, "potion_pouch_drink");
        assertRegistered(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "add_item");

        // Tabs are compared as ordered lists of items, so both order and repeats matter; the
        // quiver is expected in both the tools tab and the combat tab.
        assertTab(CreativeModeTabs.TOOLS_AND_UTILITIES, ModItems.WALLET.get(), ModItems.POTION_POUCH.get(), ModItems.QUIVER.get());
        assertTab(CreativeModeTabs.COMBAT, ModItems.FIRE_CHARGE_ARROW.get(), ModItems.COPPER_ARROW.get(),
                ModItems.CHARGED_ARROW.get(), ModItems.HOMING_ARROW.get(), ModItems.QUIVER.get());
        assertTab(CreativeModeTabs.INGREDIENTS, ModItems.SHULKER_BULLET.get());
    }

    private static void assertRegistered(Registry<?> registry, String... names) {
        // Each name becomes an id in the mod namespace: "quiver" becomes MODID with the path
        // quiver.
        Set<Identifier> expected = Arrays.stream(names).map(name -> Identifier.fromNamespaceAndPath(MauisMagicBags.MODID, name)).collect(Collectors.toSet());
        // Only ids in the mod's namespace are kept, so vanilla entries and other mods' entries
        // never affect the result.
        Set<Identifier> actual = registry.keySet().stream().filter(id -> id.getNamespace().equals(MauisMagicBags.MODID)).collect(Collectors.toSet());
        // The registry's own string labels the failure, so the message shows which registry did
        // not match.
        assertEquals(expected, actual, registry.toString());
    }

    private static void assertTab(ResourceKey<CreativeModeTab> tab, Item... items) {
        // Each stack is reduced to its item, so counts and components in the tab are not compared.
        assertEquals(List.of(items), Loader.get().tabContents(tab).stream().map(ItemStack::getItem).toList(), tab.toString());
    }
}
