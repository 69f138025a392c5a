/*
 * Puts items into slots with a given damage and set of enchantments, then reads the tooltip lines,
 * each with its colour, with and without shift held.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TooltipEnhancerTest extends GameTest {

    @Test
    void tooltipsAddDurabilityAndFoodAndWithShiftWhatEnchantmentsDo() {
        // Item actions take slot, item, count, damage and enchantments; a bow at damage 0 keeps
        // all 384 of its uses.
        act("item 0 bow 1 0 power=5 unbreaking=3", "item 1 bread 3");
        assertEquals("Bow\nDurability: 100% (384 uses left)  [green]", act("tooltip 0").strip());
        // Shift adds one line for each enchantment and a closing line with the max stack size.
        assertEquals("Bow\nDurability: 100% (384 uses left)  [green]\n"
                + "  Power 5: +150% arrow damage  [dark_aqua]\n"
                + "  Unbreaking 3: reduces durability loss  [dark_aqua]\n"
                + "Max stack: 1  [dark_gray]", act("tooltip 0 shift").strip());
        assertEquals("Bread\nFood: 5 hunger, 6.0 saturation  [gold]", act("tooltip 1").strip());
    }

    @Test
    void durabilityColourBands() {
        // An iron pickaxe has 250 uses.
        assertEquals("Iron Pickaxe\nDurability: 100% (249 uses left)  [green]", act("item 0 iron_pickaxe 1 1", "tooltip 0").strip());
        // Damage 122 leaves 128 of 250, 51.2%, still green; damage 124 leaves 126, 50.4%, which
        // shows as 50% in yellow.
        assertEquals("Iron Pickaxe\nDurability: 51% (128 uses left)  [green]", act("item 0 iron_pickaxe 1 122", "tooltip 0").strip());
        assertEquals("Iron Pickaxe\nDurability: 50% (126 uses left)  [yellow]", act("item 0 iron_pickaxe 1 124", "tooltip 0").strip());
        // 50 uses left is 20% in gold, and 25 left is 10% in red.
        assertEquals("Iron Pickaxe\nDurability: 20% (50 uses left)  [gold]", act("item 0 iron_pickaxe 1 200", "tooltip 0").strip());
        act("item 0 iron_pickaxe 1 225");
        assertEquals("Iron Pickaxe\nDurability: 10% (25 uses left)  [red]", act("tooltip 0").strip());
    }

    @Test
    void powerAddsHalfALevelPlusAHalfToTheArrowsTwoDamage() {
        act("item 0 bow 1 0 power=1");
        // Power adds 0.5 × level + 0.5 to an arrow's 2 damage: level 1 gives 1 / 2 = +50%, and
        // level 5 gives 3 / 2 = +150%. Line index 2 is the first enchantment line, after the name
        // and durability lines.
        assertEquals("  Power 1: +50% arrow damage  [dark_aqua]", act("tooltip 0 shift").split("\n")[2]);
    }
}
