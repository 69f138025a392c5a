package com.example.qoltoolkit;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Augments item tooltips with extra info: durability, food, enchantment summary, stack size.
 * Appended lines below whatever vanilla (and any other mod) already put there.
 */
public final class TooltipEnhancer {

    private TooltipEnhancer() {}

    public static void register() {
        // Runs each time a tooltip is built; lines are appended after those already in the list,
        // in the order of the calls below.
        ItemTooltipCallback.EVENT.register((stack, context, tooltipType, lines) -> {
            // The flag is read on every build, so toggling it affects the next tooltip without
            // re-registering.
            if (!QolToolkitClient.extraTooltipsEnabled) return;

            appendDurability(stack, lines);
            appendFoodInfo(stack, lines);
            appendEnchantmentSummary(stack, lines);
            appendStackInfo(stack, lines);
        });
    }

    /**
     * Explains in plain language what vanilla's enchantment line means —
     * "Sharpness V" is opaque until you know it adds damage. Shows extra
     * detail only while holding Shift.
     */
    private static void appendEnchantmentSummary(ItemStack stack, List<Component> lines) {
        // Checked before reading components, so nothing else is done while Shift is up.
        if (!isShiftDown()) return;

        ItemEnchantments enchantments = stack.get(DataComponents.ENCHANTMENTS);
        // Items without enchantments get no summary lines.
        if (enchantments == null || enchantments.isEmpty()) return;

        for (EnchantmentLevel entry : entriesOf(enchantments)) {
            String summary = describeEnchantment(entry.id(), entry.level());
            if (summary != null) {
                lines.add(Component.literal("  " + summary).withStyle(ChatFormatting.DARK_AQUA));
            }
        }
    }

    /**
     * Plain (enchantment id, level) pair, built by {@link #entriesOf(ItemEnchantments)}.
     */
    private record EnchantmentLevel(ResourceKey<Enchantment> id, int level) {}

    /**
     * Walks an item's enchantments via {@code keySet()} + {@code getLevel()},
     * skipping holders that have no registry key.
     */
    private static List<EnchantmentLevel> entriesOf(ItemEnchantments enchantments) {
        List<EnchantmentLevel> result = new ArrayList<>();
        // Holders without a registry key cannot be matched by describeEnchantment, so they are
        // dropped instead of failing.
        for (Holder<Enchantment> holder : enchantments.keySet()) {
            int level = enchantments.getLevel(holder);
            holder.unwrapKey().ifPresent(key -> result.add(new EnchantmentLevel(key, level)));
        }
        return result;
    }

    private static String describeEnchantment(ResourceKey<Enchantment> id, int level) {
        // Matched by the ID's path only.
        String path = id.identifier().getPath();
        return switch (path) {
            // Level 5 shows 0.5*5 + 0.5 = 3.0 damage.
            case "sharpness" -> String.format("Sharpness %d: +%.1f damage vs most mobs", level, 0.5 * level + 0.5);
            // Level 5 shows 12.5.
            case "smite" -> String.format("Smite %d: +%.1f damage vs undead", level, 2.5 * level);
            case "bane_of_arthropods" -> String.format("Bane of Arthropods %d: +%.1f damage vs arthropods", level, 2.5 * level);
            // Power adds 0.5*level + 0.5 to an arrow's base 2 damage: level 5 shows +150%;
            // Protection 4 below shows -16%.
            case "power" -> String.format("Power %d: +%d%% arrow damage", level, 25 * (level + 1));
            case "protection" -> String.format("Protection %d: -%d%% incoming damage", level, 4 * level);
            case "efficiency" -> "Efficiency " + level + ": faster block breaking";
            // Level 2 shows 8s.
            case "fire_aspect" -> "Fire Aspect " + level + ": sets target on fire for " + (4 * level) + "s";
            case "knockback" -> "Knockback " + level + ": stronger hit knockback";
            case "unbreaking" -> "Unbreaking " + level + ": reduces durability loss";
            default -> null; // unknown enchantment: just don't add a line
        };
    }

    private static void appendDurability(ItemStack stack, List<Component> lines) {
        if (!stack.isDamageableItem()) return;

        int max = stack.getMaxDamage();
        int damage = stack.getDamageValue();
        int remaining = max - damage;
        // max == 0 is guarded to avoid dividing by zero. Example: max 250, damage 200 leaves 50,
        // which is 20%, and that falls to GOLD since YELLOW needs more than 20.
        int percent = max == 0 ? 100 : Math.round(remaining * 100f / max);

        // Colour by how much durability is left.
        ChatFormatting color;
        // Bands: above 50 green, 21-50 yellow, 11-20 gold, 10 and below red.
        if (percent > 50) color = ChatFormatting.GREEN;
        else if (percent > 20) color = ChatFormatting.YELLOW;
        else if (percent > 10) color = ChatFormatting.GOLD;
        else color = ChatFormatting.RED;

        lines.add(Component.literal("Durability: " + percent + "% (" + remaining + " uses left)")
                .withStyle(color));
    }

    private static void appendFoodInfo(ItemStack stack, List<Component> lines) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        // Only items carrying a FOOD component get this line.
        if (food == null) return;

        lines.add(Component.literal("Food: " + food.nutrition() + " hunger, "
                + String.format("%.1f", food.saturation()) + " saturation")
                .withStyle(ChatFormatting.GOLD));
    }

    /** True when either Shift key is held. */
    private static boolean isShiftDown() {
        // Reads the live key state of the game window, so the answer reflects the moment the
        // tooltip is built.
        Window window = Minecraft.getInstance().getWindow();
        return InputConstants.isKeyDown(window, InputConstants.KEY_LSHIFT)
                || InputConstants.isKeyDown(window, InputConstants.KEY_RSHIFT);
    }

    private static void appendStackInfo(ItemStack stack, List<Component> lines) {
        // Shown only while Shift is held.
        if (!isShiftDown()) return;
        lines.add(Component.literal("Max stack: " + stack.getMaxStackSize()).withStyle(ChatFormatting.DARK_GRAY));
    }
}
