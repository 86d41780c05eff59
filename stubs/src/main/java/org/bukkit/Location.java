// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    /**
     * New locations face +X here, whereas Bukkit's zero yaw and pitch face +Z.
     */
    private Vector direction = new Vector(1, 0, 0);

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /** A unit vector along where this location faces. */
    public Vector getDirection() {
        return new Vector(direction.getX(), direction.getY(), direction.getZ());
    }

    public Location setDirection(Vector vector) {
        double length = Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY() + vector.getZ() * vector.getZ());
        direction = new Vector(vector.getX() / length, vector.getY() / length, vector.getZ() / length);
        return this;
    }

    public Location add(double dx, double dy, double dz) {
        return subtract(-dx, -dy, -dz);
    }

    public Location subtract(double dx, double dy, double dz) {
        x -= dx;
        y -= dy;
        z -= dz;
        return this;
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    /**
     * Ignores the worlds, unlike Bukkit, which throws when they differ.
     */
    public double distance(Location other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z).setDirection(direction);
    }

    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f", x, y, z);
    }
}
