// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** The player at this client. */
public class LocalPlayer extends Player {
    public LocalPlayer(String name) {
        super(name);
    }

    /** Shows a line in chat. */
    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().gui.chat.add(message);
    }
}
