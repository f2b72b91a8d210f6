// Stand-in for Minecraft 26.1: a thrown lingering potion.
package net.minecraft.world.item;

public class LingeringPotionItem extends PotionItem {
    public LingeringPotionItem(Item.Properties properties) { super(properties); }
}
