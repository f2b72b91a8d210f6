// Stand-in for Minecraft 26.1: the vanilla blocks the mod's world generation names, registered in BuiltInRegistries.BLOCK.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block CAVE_AIR = register("cave_air");
    public static final Block WATER = register("water");
    public static final Block STONE = register("stone");
    public static final Block DEEPSLATE = register("deepslate");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block SAND = register("sand");
    public static final Block RED_SAND = register("red_sand");
    public static final Block ANDESITE = register("andesite");
    public static final Block CALCITE = register("calcite");
    public static final Block GRANITE = register("granite");
    public static final Block DIORITE = register("diorite");
    public static final Block TERRACOTTA = register("terracotta");
    public static final Block PODZOL = register("podzol");
    public static final Block TUFF = register("tuff");
    public static final Block CLAY = register("clay");
    public static final Block MOSS_BLOCK = register("moss_block");
    public static final Block DECORATED_POT = register("decorated_pot", DecoratedPotBlockEntity::new);

    /**
     * Every block here is a plain block with a single state and no behaviour. In the game, blocks
     * such as water and the pot carry state properties and their own logic.
     */
    private static Block register(String name) { return register(name, null); }

    private static Block register(String name, BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), new Block(blockEntity));
    }
}
