package com.alnevia.magicbags.item.arrow;

import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.entity.arrow.CopperArrowEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Ammo item that shoots a CopperArrowEntity.
 */
public class CopperArrowItem extends ArrowItem {
    /**
     * Properties are passed through unchanged.
     */
    public CopperArrowItem(Properties properties) {
        super(properties);
    }

    /**
     * The arrow carries a single copper arrow as its pickup stack, whatever the ammo's count.
     */
    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
        // The copy leaves the ammo stack alone; this method never changes its count.
        return new CopperArrowEntity(ModEntities.COPPER_ARROW_ENTITY.get(), shooter, level, ammo.copyWithCount(1));
    }
}
