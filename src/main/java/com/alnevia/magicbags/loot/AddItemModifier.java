/*
 * Adds one stack of a chosen item to generated loot, as a NeoForge global loot modifier read from
 * JSON through CODEC. The conditions and priority go to the LootModifier base class, and the base
 * class checks the conditions before doApply runs. So doApply only appends the item.
 */
package com.alnevia.magicbags.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * A global loot modifier that adds one stack of its item to the generated loot when all its
 * conditions hold; the int is the modifier's priority.
 */
public class AddItemModifier extends LootModifier {
    /**
     * codecStart reads the conditions and priority that the constructor passes to super; the item
     * is read by its registry id from the "item" field and written back the same way.
     */
    public static final MapCodec<AddItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(e -> e.item))
                    .apply(inst, AddItemModifier::new));

    private final Item item;

    public AddItemModifier(LootItemCondition[] conditionsIn, int priority, Item item) {
        super(conditionsIn, priority);
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The new stack has a count of 1 and no extra components; the list passed in is changed in
        // place and then returned.
        generatedLoot.add(new ItemStack(this.item));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
