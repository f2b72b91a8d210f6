package com.alnevia.magicbags.client;

import com.alnevia.magicbags.component.ModDataComponents;
import com.alnevia.magicbags.item.component.QuickSelectBagContents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.lwjgl.glfw.GLFW;
import standin.loader.Loader;

/** The client as the game runs it: the mod loaded, a player in a fresh world, keys pressed on the keyboard. */
abstract class ClientTestBase {
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        Loader.load(Dist.CLIENT);
    }

    static LocalPlayer join() {
        MC.setScreen(null);
        release(GLFW.GLFW_KEY_R);
        release(GLFW.GLFW_KEY_LEFT_SHIFT);
        MC.player = new LocalPlayer(new ServerLevel());
        MC.player.level().addFreshEntity(MC.player);
        return MC.player;
    }

    static void press(int key) {
        MC.keyboardHandler.keyPress(GLFW.GLFW_PRESS, new KeyEvent(key, 0, 0));
    }

    static void release(int key) {
        MC.keyboardHandler.keyPress(GLFW.GLFW_RELEASE, new KeyEvent(key, 0, 0));
    }

    static ItemStack potion(Holder<Potion> potion) {
        return PotionContents.createItemStack(Items.POTION, potion);
    }

    static ItemStack bag(Item bagItem, ItemStack... contents) {
        ItemStack bag = new ItemStack(bagItem);
        QuickSelectBagContents.Mutable mutable = new QuickSelectBagContents.Mutable(bag.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS));
        for (ItemStack stack : contents) {
            mutable.tryInsert(stack);
        }
        bag.set(ModDataComponents.QUICK_SELECT_BAG_CONTENTS, mutable.toImmutable());
        return bag;
    }

    static int selected(ItemStack bag) {
        return bag.get(ModDataComponents.QUICK_SELECT_BAG_CONTENTS).currentSlot();
    }
}
