// Stand-in for Minecraft 26.1: the render types the mod and the entity renderers use.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderTypes {
    private static final RenderType LIGHTNING = new RenderType("lightning", null);

    public static RenderType lightning() { return LIGHTNING; }

    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
}
