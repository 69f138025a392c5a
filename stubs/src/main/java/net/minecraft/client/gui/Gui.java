// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The in-game interface: the open screen and the chat lines not yet shown. */
public class Gui {
    public Screen screen;
    public final List<Component> chat = new ArrayList<>();

    /** Opens the screen at the window's GUI-scaled size; null returns to the game. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            Window window = Minecraft.getInstance().getWindow();
            screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }
}
