// Stand-in for Minecraft 26.1: a drinkable potion.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionContents;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    @Override
    public Component getName(ItemStack stack) {
        return stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getName(getDescriptionId() + ".effect.");
    }
}
