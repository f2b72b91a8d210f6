package com.alnevia.magicbags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.ModItems;
import com.alnevia.magicbags.item.component.WalletContents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

/** Issue 9: the mod's en_us.json gives the tooltips their text. */
class LangTest {
    @Test
    void walletTooltipReadsTheFullnessLineFromTheLanguageFile() throws Exception {
        Loader.load(Dist.CLIENT);
        ItemStack wallet = new ItemStack(ModItems.WALLET.get());
        wallet.set(ModDataComponents.WALLET_CONTENTS, new WalletContents(List.of(new ItemStack(Items.EMERALD, 10))));
        List<Component> lines = new ArrayList<>();
        wallet.getItem().appendHoverText(wallet, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        assertEquals(List.of("10/3456"), lines.stream().map(Component::getString).toList());
    }
}
