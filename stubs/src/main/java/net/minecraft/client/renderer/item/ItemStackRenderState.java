// Stand-in for Minecraft 26.1: what an item model put out for one stack: its layers (recorded, not drawn) and model identity.
package net.minecraft.client.renderer.item;

import it.unimi.dsi.fastutil.ints.*;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import org.joml.*;

public class ItemStackRenderState {
    public final List<LayerRenderState> layers = new ArrayList<>();
    public final List<Object> modelIdentity = new ArrayList<>();

    public void clear() {
        layers.clear();
        modelIdentity.clear();
    }

    public void appendModelIdentityElement(Object element) { modelIdentity.add(element); }

    /**
     * Always adds a new layer object, whereas Minecraft reuses its layer objects across frames and
     * clears them.
     */
    public LayerRenderState newLayer() {
        LayerRenderState layer = new LayerRenderState();
        layers.add(layer);
        return layer;
    }

    public enum FoilType {
        NONE,
        STANDARD,
        SPECIAL
    }

    public static class LayerRenderState {
        public final List<BakedQuad> quads = new ArrayList<>();
        private final IntList tintLayers = new IntArrayList();
        public FoilType foilType = FoilType.NONE;
        public Supplier<Vector3fc[]> extents = () -> new Vector3fc[0];
        public Matrix4fc localTransform = new Matrix4f();

        public List<BakedQuad> prepareQuadList() { return quads; }

        public IntList tintLayers() { return tintLayers; }

        public void setFoilType(FoilType foilType) { this.foilType = foilType; }

        public void setExtents(Supplier<Vector3fc[]> extents) { this.extents = extents; }

        public void setLocalTransform(Matrix4fc localTransform) { this.localTransform = localTransform; }
    }
}
