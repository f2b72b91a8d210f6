/*
 * Client-to-server payload carrying two ints: the bag slot chosen in the radial menu and the
 * inventory slot of the bag. It is identified by the action_on_release id in the mod's namespace.
 */
package com.alnevia.magicbags.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record C2SActionOnReleasePacket(int selectedSlot, int slot) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<C2SActionOnReleasePacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("mauismagicbags", "action_on_release"));

    /**
     * Fields are written and read as var-ints in declaration order, selectedSlot then slot, so
     * both sides must keep this order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SActionOnReleasePacket> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, C2SActionOnReleasePacket::selectedSlot,
                    ByteBufCodecs.VAR_INT, C2SActionOnReleasePacket::slot,
                    C2SActionOnReleasePacket::new);
    public static final int OFF_HAND_FLAG = 0b0000001;

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
