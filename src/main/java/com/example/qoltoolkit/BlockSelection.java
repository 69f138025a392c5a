package com.example.qoltoolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A box of blocks between two corners, each taken from the block under the crosshair with
 * /qol pos1 and /qol pos2, and a tally of the block types inside it.
 *
 * Client-side only: the corners live in memory and are forgotten on restart.
 */
public final class BlockSelection {

    private BlockSelection() {}

    private static BlockPos pos1 = null;
    private static BlockPos pos2 = null;

    public static void setPos1(Minecraft mc) {
        BlockPos pos = lookedAtBlock(mc, "pos1");
        // Not looking at a block leaves the corner as it was.
        if (pos != null) pos1 = pos;
    }

    public static void setPos2(Minecraft mc) {
        BlockPos pos = lookedAtBlock(mc, "pos2");
        if (pos != null) pos2 = pos;
    }

    /** The block under the crosshair, announced as the new corner, or null with a note. */
    private static BlockPos lookedAtBlock(Minecraft mc, String corner) {
        if (mc.player == null) return null;
        // A miss is also a BlockHitResult in the game, so the type is checked as well.
        if (!(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            say(mc, "You're not looking at a block.");
            return null;
        }
        BlockPos pos = hit.getBlockPos();
        say(mc, corner + " set to " + describe(pos) + ".");
        return pos;
    }

    public static void printSelection(Minecraft mc) {
        if (mc.player == null) return;
        say(mc, "Selection: pos1 " + describe(pos1) + ", pos2 " + describe(pos2) + ".");
    }

    /** Tallies every block of the box, both corners included, by block name, air left out. */
    public static void count(Minecraft mc) {
        if (mc.player == null || mc.level == null) return;
        if (pos1 == null || pos2 == null) {
            say(mc, "Set pos1 and pos2 first.");
            return;
        }

        // A TreeMap, so block types with equal counts list by name.
        Map<String, Integer> tally = new TreeMap<>();
        int total = 0;
        for (int x = Math.min(pos1.getX(), pos2.getX()); x <= Math.max(pos1.getX(), pos2.getX()); x++) {
            for (int y = Math.min(pos1.getY(), pos2.getY()); y <= Math.max(pos1.getY(), pos2.getY()); y++) {
                for (int z = Math.min(pos1.getZ(), pos2.getZ()); z <= Math.max(pos1.getZ(), pos2.getZ()); z++) {
                    BlockState state = mc.level.getBlockState(new BlockPos(x, y, z));
                    if (state.isAir()) continue;
                    tally.merge(state.getBlock().getName().getString(), 1, Integer::sum);
                    total++;
                }
            }
        }

        say(mc, total + " blocks in the selection (air not counted):");
        // Most first.
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(tally.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        for (Map.Entry<String, Integer> entry : entries) {
            mc.player.sendSystemMessage(Component.literal("  " + entry.getValue() + "x " + entry.getKey()));
        }
    }

    public static void clear(Minecraft mc) {
        if (mc.player == null) return;
        pos1 = null;
        pos2 = null;
        say(mc, "Selection cleared.");
    }

    /** "x / y / z", or "not set" for a missing corner. */
    private static String describe(BlockPos pos) {
        return pos == null ? "not set" : pos.getX() + " / " + pos.getY() + " / " + pos.getZ();
    }

    private static void say(Minecraft mc, String message) {
        mc.player.sendSystemMessage(Component.literal("[QoL Toolkit] " + message));
    }
}
