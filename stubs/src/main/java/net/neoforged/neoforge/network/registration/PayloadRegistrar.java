// Stand-in for NeoForge: registers payload handlers; a payload sent to the server is handed to its handler as the object.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> TO_SERVER = new HashMap<>();
    private final String version;
    private final List<CustomPacketPayload.Type<?>> registered = new ArrayList<>();

    public PayloadRegistrar(String version) { this.version = version; }

    /**
     * The codec is never used in this stub, whereas NeoForge encodes and decodes the payload with
     * it when the payload crosses the network.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, handler);
        registered.add(type);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void handleOnServer(T payload, Player player) {
        IPayloadHandler<T> handler = (IPayloadHandler<T>) TO_SERVER.get(payload.type());
        if (handler == null) { throw new IllegalStateException("No server handler registered for " + payload.type().id()); }
        handler.handle(payload, () -> player);
    }

    @Override
    public String toString() {
        return "PayloadRegistrar[" + version + ", to server " + registered.stream().map(t -> t.id().toString()).toList() + "]";
    }
}
