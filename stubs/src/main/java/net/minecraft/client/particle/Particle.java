// Stand-in for Minecraft 26.1: a client particle: where it is and how it moves.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import org.joml.Vector3d;

public abstract class Particle {
    public final Vector3d position;
    public final Vector3d speed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.position = new Vector3d(x, y, z);
        this.speed = new Vector3d(xd, yd, zd);
    }
}
