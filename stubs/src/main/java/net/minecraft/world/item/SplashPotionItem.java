// Stand-in for Minecraft 26.1: a thrown splash potion.
package net.minecraft.world.item;

public class SplashPotionItem extends PotionItem {
    public SplashPotionItem(Item.Properties properties) { super(properties); }
}
