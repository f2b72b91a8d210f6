// Stand-in for NeoForge: the mod bus event registering key mappings (and their categories) with the client.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<Object> registered = new ArrayList<>();

    public void registerCategory(KeyMapping.Category category) { registered.add("category " + category.id()); }

    public void register(KeyMapping mapping) {
        KeyMapping.ALL.put(mapping.getName(), mapping);
        registered.add(mapping);
    }

    @Override
    public String toString() { return "key mappings: " + registered; }
}
