/*
 * Registers one integer attachment type that holds a potion pouch cooldown, using a deferred
 * register that only takes effect once register is called with the mod event bus.
 */
package com.alnevia.magicbags.attachment;

import com.alnevia.magicbags.MauisMagicBags;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {

  public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MauisMagicBags.MODID);

  /**
   * Holders without the attachment read as 0, and the codec saves the value under the field
   * potion_pouch_cooldown.
   */
  public static final Supplier<AttachmentType<Integer>> POTION_POUCH_COOLDOWN = ATTACHMENT_TYPES.register(
      "potion_pouch_cooldown", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("potion_pouch_cooldown")).build()
  );

  public static void register(IEventBus modEventBus) {
    ATTACHMENT_TYPES.register(modEventBus);
  }
}
