// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.Entity;

public class AbstractMinecart extends Entity {
    public AbstractMinecart() {
        super("Minecart");
    }
}
