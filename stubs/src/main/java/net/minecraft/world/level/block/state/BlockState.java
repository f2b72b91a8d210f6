// Stand-in for Minecraft 26.1: a block's state (only its block here).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean is(Block block) { return this.block == block; }

    /**
     * Void air, which the game also treats as air, is not counted here.
     */
    public boolean isAir() { return block == Blocks.AIR || block == Blocks.CAVE_AIR; }

    @Override
    public String toString() { return block.toString(); }
}
