// Stand-in for Minecraft 26.1: a merchant's trade, paid with one or two item costs.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB) {
        this.baseCostA = baseCostA;
        this.costB = costB;
    }

    public ItemStack getCostA() { return baseCostA.itemStack().copyWithCount(getModifiedCostCount(baseCostA)); }

    public ItemStack getCostB() { return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY); }

    /**
     * Demand and special-price changes are not applied, so the base count floored at one is used.
     * The game also clamps the count to the stack size.
     */
    protected int getModifiedCostCount(ItemCost cost) { return Math.max(1, cost.count()); }

    public boolean satisfiedBy(ItemStack playerOfferA, ItemStack playerOfferB) {
        return baseCostA.test(playerOfferA) && playerOfferA.getCount() >= getModifiedCostCount(baseCostA)
                && costB.map(cost -> cost.test(playerOfferB) && playerOfferB.getCount() >= cost.count()).orElseGet(playerOfferB::isEmpty);
    }

    public boolean take(ItemStack playerOfferA, ItemStack playerOfferB) {
        if (!satisfiedBy(playerOfferA, playerOfferB)) { return false; }
        playerOfferA.shrink(getCostA().getCount());
        if (!getCostB().isEmpty()) { playerOfferB.shrink(getCostB().getCount()); }
        return true;
    }
}
