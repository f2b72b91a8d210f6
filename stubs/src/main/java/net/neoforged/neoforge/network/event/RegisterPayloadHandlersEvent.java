// Stand-in for NeoForge: posted on the mod bus so mods register their payloads and handlers.
package net.neoforged.neoforge.network.event;

import java.util.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    private final List<PayloadRegistrar> registrars = new ArrayList<>();

    public PayloadRegistrar registrar(String version) {
        PayloadRegistrar registrar = new PayloadRegistrar(version);
        registrars.add(registrar);
        return registrar;
    }

    @Override
    public String toString() { return "RegisterPayloadHandlersEvent" + registrars; }
}
