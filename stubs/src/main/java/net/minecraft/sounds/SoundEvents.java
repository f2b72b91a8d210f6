// Stand-in for Minecraft 26.1: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent BUNDLE_INSERT = register("item.bundle.insert").value();
    public static final SoundEvent BUNDLE_REMOVE_ONE = register("item.bundle.remove_one").value();
    public static final SoundEvent BOTTLE_FILL_DRAGONBREATH = register("item.bottle.fill_dragonbreath").value();
    public static final Holder.Reference<SoundEvent> GENERIC_DRINK = register("entity.generic.drink");

    private static Holder.Reference<SoundEvent> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.SOUND_EVENT.register(ResourceKey.create(Registries.SOUND_EVENT, id), SoundEvent.createVariableRangeEvent(id));
    }
}
