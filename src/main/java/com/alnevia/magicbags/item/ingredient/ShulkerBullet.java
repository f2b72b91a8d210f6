package com.alnevia.magicbags.item.ingredient;

import net.minecraft.world.item.Item;

/**
 * A bottled shulker bullet: a plain ingredient, used by the homing arrow recipe.
 */
public class ShulkerBullet extends Item {
    /**
     * No behaviour of its own; everything comes from the given Properties.
     */
    public ShulkerBullet(Properties properties) {
        super(properties);
    }
}
