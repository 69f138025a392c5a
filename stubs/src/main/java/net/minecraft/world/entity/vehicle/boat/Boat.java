// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.Entity;

public class Boat extends Entity {
    public Boat() {
        super("Boat");
    }
}
