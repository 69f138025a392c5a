// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

/** The client: who plays where, what the crosshair is on, and the game loop's task queue. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Entity crosshairPickEntity;
    public HitResult hitResult;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    private final Window window = new Window();
    private final Deque<Runnable> tasks = new ArrayDeque<>();
    private final Deque<Long> frameTimes = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** Queues a task for the game loop. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One game tick: the end-of-tick listeners, then the queued tasks. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public void frameDrawn() {
        frameTimes.add(System.currentTimeMillis());
    }

    /** Frames drawn during the last second. */
    public int getFps() {
        while (!frameTimes.isEmpty() && frameTimes.peek() < System.currentTimeMillis() - 1000) frameTimes.poll();
        return frameTimes.size();
    }
}
