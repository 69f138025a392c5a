// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Anything in the world with a name, a position, a yaw and a movement per tick. */
public class Entity {
    private final Component name;
    public double x, y, z;
    /** Yaw in degrees: 0 faces south, 90 west, 180 north, 270 east. */
    public float yRot;
    public Vec3 deltaMovement = Vec3.ZERO;

    public Entity(String name) {
        this.name = Component.literal(name);
    }

    public Component getName() {
        return name;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public float getYRot() {
        return yRot;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The horizontal direction nearest the yaw. */
    public Direction getDirection() {
        Direction[] byQuarter = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return byQuarter[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
}
