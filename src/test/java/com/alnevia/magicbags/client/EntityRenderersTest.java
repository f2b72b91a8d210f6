/*
 * Builds every entity renderer once from a context with a new model set. submit renders one entity
 * into a fresh collector and requires exactly one submission. The lightning test checks the bolt's
 * render type, vertex count and per-vertex values, and that a fixed seed gives the same geometry
 * twice. The arrow test checks each arrow's texture path, that the texture file exists, and that
 * the homing arrow uses its three-part model.
 */
package com.alnevia.magicbags.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alnevia.magicbags.entity.ModEntities;
import com.alnevia.magicbags.entity.ModLightningBolt;
import com.alnevia.magicbags.model.projectile.HomingArrowModel;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

/** The renderer halves of J18 (the mod lightning bolt) and J21 (the arrows). */
class EntityRenderersTest extends ClientTestBase {
    static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS =
            EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new EntityModelSet()));

    /**
     * Raw types let one helper pass any entity to its renderer; the renderer is looked up by
     * entity type, and the render state is made at partial tick 0.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static SubmitNodeCollector.Submitted submit(Entity entity) {
        EntityRenderer renderer = RENDERERS.get(entity.getType());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(entity, 0), new PoseStack(), collector, new CameraRenderState());
        // Exactly one submission is allowed, so a renderer that queues nothing, or extra parts,
        // fails here.
        assertEquals(1, collector.submitted.size());
        return collector.submitted.getFirst();
    }

    @Test
    void lightningBoltSubmitsItsLayeredQuads() {
        ModLightningBolt bolt = new ModLightningBolt(ModEntities.MOD_LIGHTNING_BOLT.get(), new ServerLevel());
        // A fixed seed makes the bolt's shape repeatable.
        bolt.seed = 42;
        SubmitNodeCollector.Submitted submitted = submit(bolt);
        assertEquals(RenderTypes.lightning(), submitted.renderType());
        List<float[]> vertices = submitted.geometry().vertices;
        // 4 layers x (15 trunk + 2 x 2 branch segments) x 4 sides x 4 corners.
        assertEquals(4 * 19 * 4 * 4, vertices.size());
        // Every vertex carries the same four values after its three coordinates: 0.45, 0.65, 1.0
        // and 0.3.
        vertices.forEach(v -> assertArrayEquals(new float[] {0.45F, 0.65F, 1.0F, 0.3F}, java.util.Arrays.copyOfRange(v, 3, 7)));
        // The shape comes from the seed alone: the same bolt draws the same way every frame.
        assertArrayEquals(vertices.get(100), submit(bolt).geometry().vertices.get(100));
    }

    @Test
    void eachArrowHasItsRendererAndTexture() {
        ServerLevel level = new ServerLevel();
        Map<EntityType<?>, String> textures = Map.of(ModEntities.FIRE_CHARGE_ARROW_ENTITY.get(), "arrow_fire_charge",
                ModEntities.COPPER_ARROW_ENTITY.get(), "arrow_copper", ModEntities.CHARGED_ARROW_ENTITY.get(), "arrow_charged",
                ModEntities.HOMING_ARROW_ENTITY.get(), "arrow_homing");
        textures.forEach((type, texture) -> {
            // Each arrow is created in a new level with the triggered spawn reason and its default
            // state.
            SubmitNodeCollector.Submitted submitted = submit(type.create(level, EntitySpawnReason.TRIGGERED));
            String path = "textures/entity/projectiles/" + texture + ".png";
            // The texture is read back from the render type, so it must match the path the
            // renderer uses.
            assertEquals("mauismagicbags:" + path, submitted.renderType().texture().toString());
            // The texture must also exist as a mod asset on the test classpath, so a missing or
            // renamed file fails.
            assertNotNull(getClass().getResource("/assets/mauismagicbags/" + path), path);
        });
        SubmitNodeCollector.Submitted homing = submit(ModEntities.HOMING_ARROW_ENTITY.get().create(level, EntitySpawnReason.TRIGGERED));
        // The homing arrow must render with HomingArrowModel, whose root has three parts: the two
        // crossed planes and the back.
        assertEquals(3, assertInstanceOf(HomingArrowModel.class, homing.model()).root().children().size());
    }
}
