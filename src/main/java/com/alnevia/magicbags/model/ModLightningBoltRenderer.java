package com.alnevia.magicbags.model;

import com.alnevia.magicbags.entity.ModLightningBolt;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LightningBoltRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Draws a procedurally jagged bolt whose shape depends only on the seed copied from the entity, so
 * every frame of one bolt looks the same.
 */
public class ModLightningBoltRenderer extends EntityRenderer<ModLightningBolt, LightningBoltRenderState> {
  public ModLightningBoltRenderer(final EntityRendererProvider.Context context) {
    super(context);
  }

  @Override
  public void submit(
      final LightningBoltRenderState state, final PoseStack poseStack, final SubmitNodeCollector submitNodeCollector,
      final CameraRenderState camera) {

    // Tunables for the jagged main path shape
    final int SEGMENT_COUNT = 16; // number of segments along the main path
    // 16 nodes 0.25 apart give a main path roughly 3.75 blocks long before jitter.
    final float SEGMENT_LENGTH = 0.25F; // distance between nodes along main axis
    final float MAIN_PATH_JITTER = 0.25F; // random offset magnitude per node
    final float TRUNK_JITTER = 0.3F;
    final float BRANCH_JITTER = 1F;

    // Base geometry size
    final float BASE_THICKNESS = 0.01F;
    // Layers r = 0..3 give half-widths 0.01, 0.03, 0.05, 0.07 before taper.
    final float LAYER_THICKNESS_STEP = 0.02F;

    // Bolt color - pale/icy blue
    final float BOLT_RED = 0.45F;
    final float BOLT_GREEN = 0.65F;
    final float BOLT_BLUE = 1.0F;

    // Generate a jagged main path using the entity's seed RNG
    final Vector3f[] mainPath = new Vector3f[SEGMENT_COUNT];
    // Seeding from the entity keeps the path stable across frames instead of re-randomising each
    // submit.
    final RandomSource random = RandomSource.createThreadLocalInstance(state.seed);

    // Pick a random master direction for the main axis
    Vector3f masterDir = new Vector3f(random.nextFloat() * 2f - 1f, random.nextFloat() * 2f - 1f, random.nextFloat() * 2f - 1f).normalize();
    // A zero vector cannot be normalised to a direction; falling back to straight up keeps the
    // path usable.
    if (masterDir.x == 0 && masterDir.y == 0 && masterDir.z == 0) {
      masterDir = new Vector3f(0f, 1f, 0f);
    }

    // Start at origin and step along the master direction with per-node jitter
    Vector3f currentPos = new Vector3f(0f, 0f, 0f);
    for (int h = 0; h < SEGMENT_COUNT; h++) {
      // Copy the position, since currentPos keeps being mutated in place afterwards.
      mainPath[h] = new Vector3f(currentPos);
      // advance along the master direction
      currentPos.add(new Vector3f(masterDir).mul(SEGMENT_LENGTH));
      // add small random jitter to create jagged path
      currentPos.add(
          (random.nextFloat() - 0.5f) * MAIN_PATH_JITTER,
          (random.nextFloat() - 0.5f) * MAIN_PATH_JITTER,
          (random.nextFloat() - 0.5f) * MAIN_PATH_JITTER);
    }

    submitNodeCollector.submitCustomGeometry(
        poseStack, RenderTypes.lightning(), (pose, buffer) -> {
          final Matrix4f matrix4f = pose.pose();

          // For each layer (thinner inner layers rendered first), draw the path using a fresh RNG
          // that follows the same random sequence to generate consistent jitter.
          for (int r = 0; r < 4; r++) {
            // Reseeding per layer makes every layer draw the same jittered nodes, so the four
            // widths stack as one glowing bolt.
            RandomSource boltRandom = RandomSource.createThreadLocalInstance(state.seed);
            // render three passes: 0 = trunk along the whole path, 1 and 2 = short branches
            for (int p = 0; p < 3; p++) {
              int hs = 0;
              int ht = SEGMENT_COUNT - 1;
              if (p > 0) {
                // branches start at node index p
                hs = p;
                // A branch from node p covers nodes p..p+2, i.e. two segments; clamping keeps
                // nextIdx within mainPath.
                ht = hs + 2; // each branch spans three nodes
                if (ht > SEGMENT_COUNT - 1) ht = SEGMENT_COUNT - 1;
              }
              Vector3f node0 = new Vector3f(mainPath[hs]);
              for (int seg = hs; seg < ht; seg++) {
                final Vector3f node1 = new Vector3f(node0);
                // compute jagged second node using RNG and main path for positioning
                final int nextIdx = seg + 1;
                if (p == 0) {
                  // trunk: jitter small around main path
                  node0.set(mainPath[nextIdx]);
                  node0.add(
                      boltRandom.nextFloat() * TRUNK_JITTER * 2.0F - TRUNK_JITTER,
                      boltRandom.nextFloat() * TRUNK_JITTER * 2.0F - TRUNK_JITTER,
                      boltRandom.nextFloat() * TRUNK_JITTER * 2.0F - TRUNK_JITTER);
                } else {
                  // branches: allow larger jitter so they stick out/curve more
                  node0.set(mainPath[nextIdx]);
                  node0.add(
                      boltRandom.nextFloat() * BRANCH_JITTER * 2.0F - BRANCH_JITTER,
                      boltRandom.nextFloat() * BRANCH_JITTER * 2.0F - BRANCH_JITTER,
                      boltRandom.nextFloat() * BRANCH_JITTER * 2.0F - BRANCH_JITTER);
                }

                // Thickness for this layer, taper for the trunk only (p == 0). Branches use full thickness.
                float rr1 = BASE_THICKNESS + r * LAYER_THICKNESS_STEP;
                // At seg 0 the factor is 16*0.1+1 = 2.6, at seg 14 it is 1.2, so the trunk narrows
                // toward its end.
                if (p == 0) rr1 *= (SEGMENT_COUNT - seg) * 0.1F + 1.0F; // taper trunk toward the tip
                float rr2 = BASE_THICKNESS + r * LAYER_THICKNESS_STEP;
                // Using seg+1 makes the far end of one segment match the near end of the next,
                // leaving no step in width.
                if (p == 0) rr2 *= (SEGMENT_COUNT - (seg + 1)) * 0.1F + 1.0F; // same taper at the segment's far end

                // Compute a direction for the segment and use it for all of its quads
                Vector3f segmentDir = new Vector3f(node0).sub(node1).normalize();
                // Coincident nodes give a zero direction; fall back to up so rotationTo gets a
                // valid target.
                if (segmentDir.x == 0.0F && segmentDir.y == 0.0F && segmentDir.z == 0.0F) {
                  segmentDir = new Vector3f(0.0F, 1.0F, 0.0F);
                }

                // The four calls cover the four sides of a square cross-section, tracing corners
                // (-,-),(+,-),(+,+),(-,+) around the segment.
                quad(matrix4f, buffer, node0, node1, BOLT_RED, BOLT_GREEN, BOLT_BLUE, rr1, rr2, false, false, true, false, segmentDir);
                quad(matrix4f, buffer, node0, node1, BOLT_RED, BOLT_GREEN, BOLT_BLUE, rr1, rr2, true, false, true, true, segmentDir);
                quad(matrix4f, buffer, node0, node1, BOLT_RED, BOLT_GREEN, BOLT_BLUE, rr1, rr2, true, true, false, true, segmentDir);
                quad(matrix4f, buffer, node0, node1, BOLT_RED, BOLT_GREEN, BOLT_BLUE, rr1, rr2, false, true, false, false, segmentDir);
              }
            }
          }
        });
  }

  /**
   * Emits one side of a segment's square tube as four vertices; rr2 sizes the node0 end and rr1
   * the node1 end.
   */
  private static void quad(
      final Matrix4fc pose, final VertexConsumer buffer, final Vector3f node0, final Vector3f node1,
      final float boltRed, final float boltGreen, final float boltBlue, final float rr1, final float rr2,
      final boolean px1, final boolean pz1, final boolean px2, final boolean pz2, final Vector3f dir) {
    // Orient the cross-section perpendicular to the segment direction.
    final Vector3f yAxis = new Vector3f(0.0F, 1.0F, 0.0F);
    // Rotates the XZ-plane cross-section so its normal, Y, lines up with the segment direction.
    final Quaternionf rot = yAxis.rotationTo(dir, new Quaternionf());
    final Vector3f offsetLeft0 = new Vector3f(px1 ? rr2 : -rr2, 0, pz1 ? rr2 : -rr2).rotate(rot);
    final Vector3f offsetLeft1 = new Vector3f(px1 ? rr1 : -rr1, 0, pz1 ? rr1 : -rr1).rotate(rot);
    final Vector3f offsetRight1 = new Vector3f(px2 ? rr1 : -rr1, 0, pz2 ? rr1 : -rr1).rotate(rot);
    final Vector3f offsetRight0 = new Vector3f(px2 ? rr2 : -rr2, 0, pz2 ? rr2 : -rr2).rotate(rot);
    // Fixed alpha 0.3 lets the overlapping layers build brightness toward the core.
    buffer.addVertex(pose, node0.x + offsetLeft0.x, node0.y + offsetLeft0.y, node0.z + offsetLeft0.z)
        .setColor(boltRed, boltGreen, boltBlue, 0.3F);
    buffer.addVertex(pose, node1.x + offsetLeft1.x, node1.y + offsetLeft1.y, node1.z + offsetLeft1.z)
        .setColor(boltRed, boltGreen, boltBlue, 0.3F);
    buffer.addVertex(pose, node1.x + offsetRight1.x, node1.y + offsetRight1.y, node1.z + offsetRight1.z)
        .setColor(boltRed, boltGreen, boltBlue, 0.3F);
    buffer.addVertex(pose, node0.x + offsetRight0.x, node0.y + offsetRight0.y, node0.z + offsetRight0.z)
        .setColor(boltRed, boltGreen, boltBlue, 0.3F);
  }

  @Override
  public LightningBoltRenderState createRenderState() {
    return new LightningBoltRenderState();
  }

  @Override
  public void extractRenderState(final ModLightningBolt entity, final LightningBoltRenderState state, final float partialTicks) {
    super.extractRenderState(entity, state, partialTicks);
    // The seed is the only entity data the shape depends on.
    state.seed = entity.seed;
  }

  /**
   * Never culled, so the bolt stays visible even when its bounding box is off-screen.
   */
  @Override
  protected boolean affectedByCulling(final ModLightningBolt entity) {
    return false;
  }
}
