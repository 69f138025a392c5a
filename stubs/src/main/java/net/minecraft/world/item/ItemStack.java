// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;

/** A count of one item, with the damage taken and the enchantments it carries. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    public int damage;
    public final ItemEnchantments enchantments = new ItemEnchantments();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public int getMaxStackSize() { return item.maxStackSize; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }

    public boolean isDamageableItem() {
        return !isEmpty() && item.maxDamage > 0;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        for (var e : enchantments.keySet()) copy.enchantments.set(e, enchantments.getLevel(e));
        return copy;
    }

    public Component getHoverName() {
        return Component.literal(item.name);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        if (type == DataComponents.FOOD) return (T) item.food;
        if (type == DataComponents.ENCHANTMENTS) return (T) enchantments;
        return null;
    }

    /** Right kind of tool and a tier at least the block's; false for a block that needs none. */
    public boolean isCorrectToolForDrops(BlockState state) {
        return !isEmpty() && item.tool != null && item.tool.equals(state.getBlock().tool) && item.tier >= state.getBlock().tier;
    }

    /** The name line, then whatever the tooltip listeners add. */
    public List<Component> getTooltipLines(Item.TooltipContext context, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, flag, lines);
        return lines;
    }
}
