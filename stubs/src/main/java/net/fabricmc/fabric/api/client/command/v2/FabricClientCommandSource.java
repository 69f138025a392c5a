// Stand-in for Fabric API, part of the host (not served here): only what QoL Toolkit and the launcher call.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Who ran a client command: this client. */
public class FabricClientCommandSource {
    private final Minecraft client;

    public FabricClientCommandSource(Minecraft client) {
        this.client = client;
    }

    public Minecraft getClient() {
        return client;
    }

    /** Shows a line in chat. */
    public void sendFeedback(Component message) {
        client.gui.chat.add(message);
    }
}
