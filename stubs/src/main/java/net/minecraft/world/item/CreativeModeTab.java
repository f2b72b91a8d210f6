// Stand-in for Minecraft 26.1: a creative inventory tab; the host knows tabs by their keys in CreativeModeTabs.
package net.minecraft.world.item;

public class CreativeModeTab {
}
