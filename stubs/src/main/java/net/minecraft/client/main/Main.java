// Stand-in for the game's main (Minecraft 26.1 with Fabric Loader, the host program, not served here).
// It starts the mods through their fabric.mod.json, joins an overworld level, and then takes one
// player action a line from standard input and prints what the player would see.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike the game's main, which opens a window and runs its own loop, this one drives the client
 * from text: start() finds mods and runs their client entrypoints, join() sets up a fresh
 * overworld and command dispatcher, and each input line goes to act(), which applies one action to
 * the shared Minecraft instance, ticks, and returns what was drawn plus any chat.
 */
public final class Main {
    private final Minecraft mc = Minecraft.getInstance();
    private final Map<ResourceKey<Level>, ClientLevel> levels = new HashMap<>();
    private CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        game.start();
        System.out.println("Joined the world. Type an action, e.g. /qol help, key F6, hud, screen, quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        System.out.flush();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String shown = game.act(line.trim());
            if (!shown.isEmpty()) System.out.println(shown);
            System.out.print("> ");
            System.out.flush();
        }
        System.out.println();
    }

    /** Loads every fabric.mod.json on the classpath, runs the client entrypoints, then joins a world. */
    public void start() throws Exception {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        List<ClientModInitializer> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                namespaces.add(mod.get("id").getAsString());
                JsonObject points = mod.getAsJsonObject("entrypoints");
                // Only the client list is read, while Fabric Loader also runs each mod's main
                // entrypoints before the client ones.
                if (points == null || !points.has("client")) continue;
                for (JsonElement name : points.getAsJsonArray("client")) {
                    // Each entry must name a class with a public no-argument constructor; Fabric
                    // Loader also accepts Class::member references and object entries with an
                    // adapter, which fail here.
                    entrypoints.add((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance());
                }
            }
        }
        Language.load(namespaces);
        for (ClientModInitializer entrypoint : entrypoints) entrypoint.onInitializeClient();
        join();
    }

    /** Puts a fresh player at 0.5 / 64 / 0.5 of a fresh overworld, as joining a new world does. */
    public void join() {
        // The client ticks without a player (on the title screen) before the new world loads.
        mc.player = null;
        mc.level = null;
        mc.tick();
        levels.clear();
        mc.level = level(Level.OVERWORLD);
        mc.player = new LocalPlayer("Player");
        mc.player.x = 0.5;
        mc.player.y = 64;
        mc.player.z = 0.5;
        mc.hitResult = new HitResult(HitResult.Type.MISS);
        mc.crosshairPickEntity = null;
        mc.gui.setScreen(null);
        dispatcher = new CommandDispatcher<>();
        // Null goes in as the build context, where Fabric API hands the callback a real
        // CommandBuildContext.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    /** Does one player action, lets one tick pass, and returns what the player sees. */
    public String act(String line) {
        List<String> out = new ArrayList<>();
        String[] w = line.split(" +");
        int ticks = 1;
        try {
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new FabricClientCommandSource(mc));
                } catch (CommandSyntaxException e) {
                    out.add("[chat] " + e.getMessage());
                }
            } else switch (w[0]) {
                case "key" -> {
                    int key = keyCode(w[1].toUpperCase());
                    for (KeyMapping mapping : KeyMappingHelper.REGISTERED) if (mapping.key == key) mapping.click();
                }
                case "tick" -> ticks = Integer.parseInt(w[1]);
                case "hud" -> {
                    GuiGraphicsExtractor g = new GuiGraphicsExtractor();
                    mc.frameDrawn();
                    HudElementRegistry.extractAll(g, null);
                    out.addAll(g.drawn);
                }
                case "screen" -> {
                    Screen screen = mc.gui.screen;
                    if (screen == null) {
                        out.add("(no screen open)");
                        break;
                    }
                    GuiGraphicsExtractor g = new GuiGraphicsExtractor();
                    mc.frameDrawn();
                    screen.extractRenderState(g, 0, 0, 0);
                    out.add("screen: " + screen.getTitle().getString());
                    for (String drawn : g.drawn) {
                        // One-pixel borders and dividers are left out.
                        if (!drawn.startsWith("fill") || !isThinFill(drawn)) out.add(drawn);
                    }
                    for (int i = 0; i < screen.widgets.size(); i++) {
                        AbstractWidget widget = screen.widgets.get(i);
                        out.add(String.format("[%d] %s \"%s\"%s", i, widget instanceof EditBox ? "box" : "button",
                                widget instanceof EditBox box ? box.getValue() : widget.getMessage().getString(),
                                widget == screen.focused ? " (focused)" : ""));
                    }
                }
                case "click" -> {
                    AbstractWidget widget = mc.gui.screen.widgets.get(Integer.parseInt(w[1]));
                    if (widget instanceof Button button) button.onPress();
                    else mc.gui.screen.focused = widget;
                }
                case "type" -> ((EditBox) mc.gui.screen.focused).insertText(line.substring(5));
                case "esc" -> {
                    if (mc.gui.screen != null) mc.gui.screen.onClose();
                }
                case "world" -> {
                    WorldRenderContext context = new WorldRenderContext();
                    mc.frameDrawn();
                    WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
                    out.addAll(context.drawn);
                    if (context.drawn.isEmpty()) out.add("(nothing drawn)");
                }
                case "pos" -> {
                    mc.player.x = Double.parseDouble(w[1]);
                    mc.player.y = Double.parseDouble(w[2]);
                    mc.player.z = Double.parseDouble(w[3]);
                }
                case "yaw" -> mc.player.yRot = Float.parseFloat(w[1]);
                // A dimension met before in this join gets its old level back, so blocks, weather
                // and light set there stay, whereas the game builds a new ClientLevel on each
                // dimension change.
                case "dim" -> mc.level = level(ResourceKey.create(Registries.DIMENSION, Identifier.parse(w[1])));
                case "health" -> mc.player.health = Float.parseFloat(w[1]);
                case "food" -> mc.player.getFoodData().foodLevel = Integer.parseInt(w[1]);
                case "xp" -> {
                    mc.player.experienceLevel = Integer.parseInt(w[1]);
                    mc.player.experienceProgress = Float.parseFloat(w[2]);
                }
                case "item" -> mc.player.getInventory().setItem(Integer.parseInt(w[1]), stack(w));
                case "ride" -> mc.player.vehicle = switch (w[1]) {
                    case "boat" -> new Boat();
                    case "minecart" -> new AbstractMinecart();
                    default -> null;
                };
                case "fly" -> mc.player.fallFlying = w[1].equals("on");
                case "motion" -> {
                    Entity moving = mc.player.vehicle != null ? mc.player.vehicle : mc.player;
                    moving.deltaMovement = new Vec3(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                }
                case "weather" -> {
                    mc.level.raining = !w[1].equals("clear");
                    mc.level.thundering = w[1].equals("thunder");
                }
                case "block" -> mc.level.blocks.put(blockPos(w, 1),
                        Objects.requireNonNull(Blocks.BY_ID.get(Identifier.parse(w[4]).getPath()), "unknown block").defaultBlockState());
                case "light" -> mc.level.blockLight = Integer.parseInt(w[1]);
                case "biome" -> mc.level.biome = new Holder<>(ResourceKey.create(Registries.BIOME, Identifier.parse(w[1])));
                case "look" -> {
                    mc.crosshairPickEntity = null;
                    if (w[1].equals("none")) {
                        mc.hitResult = new HitResult(HitResult.Type.MISS);
                    } else if (w[1].matches("-?\\d+")) {
                        mc.hitResult = new BlockHitResult(blockPos(w, 1));
                    } else {
                        mc.crosshairPickEntity = new LivingEntity(w[1], Float.parseFloat(w[2]), Float.parseFloat(w[3]));
                        mc.hitResult = new HitResult(HitResult.Type.ENTITY);
                    }
                }
                case "attack" -> {
                    if (mc.hitResult instanceof BlockHitResult hit) {
                        // The face is always UP, where the game passes the face of the block the
                        // crosshair hit.
                        AttackBlockCallback.EVENT.invoker().interact(mc.player, mc.level, InteractionHand.MAIN_HAND, hit.getBlockPos(), Direction.UP);
                    } else {
                        out.add("(not looking at a block)");
                    }
                }
                case "tooltip" -> {
                    boolean shift = w.length > 2 && w[2].equals("shift");
                    if (shift) mc.getWindow().heldKeys.add(GLFW.GLFW_KEY_LEFT_SHIFT);
                    for (Component tooltipLine : mc.player.getInventory().getItem(Integer.parseInt(w[1])).getTooltipLines(null, null)) {
                        out.add(tooltipLine.getString() + (tooltipLine.style != null ? "  [" + tooltipLine.style.name().toLowerCase() + "]" : ""));
                    }
                    mc.getWindow().heldKeys.remove(GLFW.GLFW_KEY_LEFT_SHIFT);
                }
                case "" -> ticks = 0;
                default -> out.add("Unknown action. Actions: /command, key NAME, tick N, hud, screen, click N, type TEXT, esc, world,"
                        + " pos X Y Z, yaw DEG, dim ID, health H, food F, xp LEVEL PROGRESS, item SLOT ID|empty [COUNT] [DAMAGE] [ENCH=LEVEL...],"
                        + " ride boat|minecart|none, fly on|off, motion DX DY DZ, weather clear|rain|thunder, block X Y Z ID, light N,"
                        + " biome ID, look X Y Z | look MOB HEALTH MAX | look none, attack, tooltip SLOT [shift], quit");
            }
        } catch (Exception e) {
            out.add("Can't do that: " + e);
        }
        // Time passes only here: one tick per action, N for tick N and none for a blank line,
        // while the game ticks twenty times a second on its own.
        for (int i = 0; i < ticks; i++) mc.tick();
        for (Component message : mc.gui.chat) out.add("[chat] " + message.getString());
        mc.gui.chat.clear();
        return String.join("\n", out);
    }

    private ClientLevel level(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, ClientLevel::new);
    }

    private static BlockPos blockPos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    /** item SLOT ID [COUNT] [DAMAGE] [ENCHANTMENT=LEVEL ...], or item SLOT empty. */
    private static ItemStack stack(String[] w) {
        if (w[2].equals("empty")) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(Objects.requireNonNull(Items.BY_ID.get(Identifier.parse(w[2]).getPath()), "unknown item"),
                w.length > 3 && !w[3].contains("=") ? Integer.parseInt(w[3]) : 1);
        for (int i = 3; i < w.length; i++) {
            String[] enchantment = w[i].split("=");
            if (enchantment.length == 2) {
                stack.enchantments.set(new Holder<>(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(enchantment[0]))),
                        Integer.parseInt(enchantment[1]));
            } else if (i == 4) {
                stack.damage = Integer.parseInt(w[i]);
            }
        }
        return stack;
    }

    /** GLFW's code for F1-F25, a letter or a digit. GLFW itself isn't touched: it would load its native library. */
    private static int keyCode(String name) {
        if (name.matches("F([1-9]|1\\d|2[0-5])")) return GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
        // Letters and digits have their ASCII codes.
        if (name.matches("[A-Z0-9]")) return name.charAt(0);
        throw new IllegalArgumentException("unknown key " + name);
    }

    private static boolean isThinFill(String drawn) {
        String[] corners = drawn.split(" ");
        String[] a = corners[1].split(",");
        String[] b = corners[2].split(",");
        return Integer.parseInt(b[0]) - Integer.parseInt(a[0]) <= 1 || Integer.parseInt(b[1]) - Integer.parseInt(a[1]) <= 1;
    }
}
