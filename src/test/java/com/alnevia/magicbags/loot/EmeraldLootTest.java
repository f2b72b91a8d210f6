/*
 * Runs the global loot modifiers from the data run over an empty drop list for a named mob and
 * checks when they add one emerald. The modifiers are loaded once into shared static state, and
 * roll chains them, each taking the previous one's output. The test expects an emerald only for
 * the listed mobs, in the overworld, on a player kill, with a low enough roll.
 */
package com.alnevia.magicbags.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.loader.DataRun;
import standin.loader.Loader;

/** J24: the generated global loot modifiers, run on a mob's loot as the game does. */
class EmeraldLootTest {
    /**
     * Set once in load and read by every roll. It stays null until load has run.
     */
    static List<IGlobalLootModifier> modifiers;

    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
        // Each value of the data run's named output is cast to IGlobalLootModifier. A value of
        // another type would throw here and fail every test.
        modifiers = DataRun.run().get("Global Loot Modifiers : mauismagicbags").values().stream().map(IGlobalLootModifier.class::cast).toList();
    }

    static List<ItemStack> roll(String mob, ServerLevel level, boolean playerKill, float roll) {
        RandomSource random = RandomSource.create(0);
        random.forceNextFloats(roll);
        LootContext context = new LootContext(Identifier.withDefaultNamespace("entities/" + mob), level, playerKill ? new Player(level) : null, random);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Each modifier starts from what the one before returned, and the first starts from an
        // empty list. Any emerald is therefore added from nothing, not alongside real drops.
        for (IGlobalLootModifier modifier : modifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    @Test
    void emeraldOnlyWhenAllFourConditionsHold() {
        ServerLevel overworld = new ServerLevel();
        for (String mob : List.of("pillager", "zombie_villager", "illusioner")) {
            // All three mobs are expected to give exactly one emerald, and the message names the
            // mob that failed.
            List<ItemStack> loot = roll(mob, overworld, true, 0.29f);
            assertEquals(1, loot.size(), mob);
            assertTrue(loot.get(0).is(Items.EMERALD) && loot.get(0).getCount() == 1, mob);
        }
        // Each remaining line breaks one condition while the others hold: the Nether, no player, a
        // vindicator, and then a roll of 0.3.
        assertTrue(roll("pillager", new ServerLevel(Level.NETHER), true, 0f).isEmpty());
        assertTrue(roll("pillager", overworld, false, 0f).isEmpty());
        assertTrue(roll("vindicator", overworld, true, 0f).isEmpty());
        assertTrue(roll("pillager", overworld, true, 0.3f).isEmpty());
    }
}
