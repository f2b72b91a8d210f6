// Stand-in for Minecraft 26.1: the mouse cursor position in window pixels; the host moves it.
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double xpos() { return xpos; }

    public double ypos() { return ypos; }

    public void setPos(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }
}
