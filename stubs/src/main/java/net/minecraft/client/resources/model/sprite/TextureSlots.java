// Stand-in for Minecraft 26.1: a model's texture slots (slot name to sprite id).
package net.minecraft.client.resources.model.sprite;

import java.util.Map;

import org.jspecify.annotations.Nullable;

import net.minecraft.resources.Identifier;

public record TextureSlots(Map<String, Identifier> slots) {
    public @Nullable Identifier getMaterial(String name) { return slots.get(name); }
}
