// Stand-in for NeoForge: the mod bus event registering item model types (the "type" of an item model JSON).
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterItemModelsEvent extends Event implements IModBusEvent {
    private final java.util.List<Identifier> registered = new java.util.ArrayList<>();

    public void register(Identifier id, MapCodec<? extends ItemModel.Unbaked> codec) {
        if (ItemModels.TYPES.putIfAbsent(id, codec) != null) { throw new IllegalStateException("Duplicate item model type " + id); }
        registered.add(id);
    }

    @Override
    public String toString() { return "item model types: " + registered; }
}
