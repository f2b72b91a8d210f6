// Stand-in for NeoForge: the mod bus event registering item decorators (drawn over an item's slot icon).
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.*;

public class RegisterItemDecorationsEvent extends Event implements IModBusEvent {
    private final List<Object> registered = new ArrayList<>();

    public void register(ItemLike item, IItemDecorator decorator) {
        ItemDecoratorHandler.DECORATORS.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(decorator);
        registered.add(item.asItem());
    }

    @Override
    public String toString() { return "item decorators for: " + registered; }
}
