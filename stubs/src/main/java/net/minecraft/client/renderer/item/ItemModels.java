// Stand-in for Minecraft 26.1: the item model types by id (the "type" of an item model JSON).
package net.minecraft.client.renderer.item;

import com.mojang.serialization.MapCodec;

import java.util.*;

import net.minecraft.resources.Identifier;

public class ItemModels {
    public static final Map<Identifier, MapCodec<? extends ItemModel.Unbaked>> TYPES = new LinkedHashMap<>();
}
