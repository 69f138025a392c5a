package com.example.qoltoolkit;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Warns via chat when you swing at a block that needs the correct tool for
 * drops and your held item isn't it.
 *
 * Uses Fabric's AttackBlockCallback rather than polling in a tick loop, so the
 * check only runs on actual swings.
 */
public final class WrongToolWarning {

    private WrongToolWarning() {}

    /**
     * The last position warned about. Repeated attacks on the same block stay
     * quiet until the target changes or a check passes, which resets it.
     */
    private static BlockPos lastWarnedPos = null;

    public static void register() {
        AttackBlockCallback.EVENT.register(WrongToolWarning::onAttackBlock);
    }

    private static InteractionResult onAttackBlock(Player player, Level level,
                                                   InteractionHand hand,
                                                   BlockPos pos, Direction direction) {
        if (!QolToolkitClient.wrongToolWarningEnabled) return InteractionResult.PASS;
        // Only the main hand is checked.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        BlockState state = level.getBlockState(pos);
        ItemStack heldStack = player.getMainHandItem();

        boolean requiresTool = state.requiresCorrectToolForDrops();
        boolean isCorrectTool = heldStack.isCorrectToolForDrops(state);

        if (requiresTool && !isCorrectTool) {
            // Repeat swings at an already-warned block stay quiet.
            if (pos.equals(lastWarnedPos)) return InteractionResult.PASS;
            // Stored as an immutable copy, since the position passed in may be a mutable one that
            // is later reused.
            lastWarnedPos = pos.immutable();
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                mc.player.sendSystemMessage(Component.literal("[QoL Toolkit] Wrong tool for "
                        + state.getBlock().getName().getString() + " - you won't get drops."));
            }
        } else {
            // Fine block or tool — forget the last warning so the next bad
            // block warns immediately again.
            lastWarnedPos = null;
        }
        // Always PASS: the warning never cancels the attack or stops other listeners.
        return InteractionResult.PASS;
    }
}
