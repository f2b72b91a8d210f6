// Stand-in for Minecraft 26.1: how submitted geometry is drawn (a name and, for textured types, the texture).
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;
import org.jspecify.annotations.Nullable;

public record RenderType(String name, @Nullable Identifier texture) {
}
