/*
 * Changes item damage, food, inventory contents, weather and the block attacked, and checks that
 * each chat warning fires once and stays quiet until its condition clears.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The one-line chat warnings and their one-shot latches. */
class WarningsTest extends GameTest {

    @Test
    void lowDurabilityWarnsOnceAtTenPercent() {
        // An iron pickaxe has 250 uses: 28 left is 11%, 25 left is 10%.
        assertEquals("", act("item 0 iron_pickaxe 1 222").strip());
        // Damage 225 leaves 25 of 250, exactly 10%, which warns where 11% did not.
        assertEquals("[chat] [QoL Toolkit] Iron Pickaxe is at 10% durability!", act("item 0 iron_pickaxe 1 225").strip());
        // Falling further to 4% and waiting 20 ticks stays silent, because the warning is latched.
        assertEquals("", act("item 0 iron_pickaxe 1 240", "tick 20").strip());
    }

    @Test
    void lowDurabilityWarnsAgainAfterARepairOrAnotherItem() {
        // Repairing to full re-arms the warning, so dropping to 4% again warns again.
        act("item 0 iron_pickaxe 1 240", "item 0 iron_pickaxe 1 0");
        assertTrue(act("item 0 iron_pickaxe 1 240").contains("Iron Pickaxe is at 4% durability!"));
        // A diamond sword has 1561 uses: damage 1500 leaves 61, about 3.9%, shown as 4%, and a
        // different item warns on its own.
        assertTrue(act("item 0 diamond_sword 1 1500").contains("Diamond Sword is at 4% durability!"));
    }

    @Test
    void lowHungerWarnsOnceUntilFoodRecovers() {
        assertEquals("", act("food 7").strip());
        // Food 6 warns where 7 did not.
        assertEquals("[chat] [QoL Toolkit] Hunger is low (6/20) - find something to eat!", act("food 6").strip());
        assertEquals("", act("tick 5").strip());
        // Ticking or dropping further to 2 does not repeat the warning.
        assertEquals("", act("food 2").strip());
        act("food 7");
        // Recovering to 7 re-arms it, so 5 warns.
        assertTrue(act("food 5").contains("Hunger is low (5/20)"));
    }

    @Test
    void inventoryFullWarnsOnceWithNoArmourWorn() {
        StringBuilder seen = new StringBuilder();
        // Slots 0 to 35 are the 36 main slots, and 63 in slot 35 still leaves room.
        for (int slot = 0; slot < 35; slot++) seen.append(act("item " + slot + " cobblestone 64"));
        seen.append(act("item 35 cobblestone 63"));
        assertEquals("", seen.toString().strip(), "a stack with room left isn't full");
        // The 64th cobblestone in slot 35 fills the last slot.
        assertEquals("[chat] [QoL Toolkit] Inventory is full - you may miss pickups!", act("item 35 cobblestone 64").strip());
        assertEquals("", act("tick 5").strip());
        act("item 35 empty");
        // Emptying slot 35 re-arms the warning; ender pearls stack to 16, so 16 of them make a
        // full slot.
        assertTrue(act("item 35 ender_pearl 16").contains("Inventory is full"));
    }

    @Test
    void rainAndThunderWarnOnceWhenTheyStart() {
        assertEquals("[chat] [QoL Toolkit] It has started raining.", act("weather rain").strip());
        assertEquals("", act("tick 5").strip());
        // Thunder arriving while it already rains gives the storm line.
        assertEquals("[chat] [QoL Toolkit] Thunderstorm started - watch out for lightning!", act("weather thunder").strip());
        // Clearing the weather re-arms both warnings.
        act("weather clear");
        // The whole output is compared, so no rain line comes with the storm line.
        assertEquals("[chat] [QoL Toolkit] Thunderstorm started - watch out for lightning!", act("weather thunder").strip(),
                "rain and thunder starting together give only the storm line");
    }

    @Test
    void wrongToolWarnsOnceForTheSameBlock() {
        act("block 5 64 5 iron_ore", "block 6 64 5 dirt", "item 0 wooden_pickaxe", "look 5 64 5");
        // A wooden pickaxe cannot harvest iron ore.
        assertEquals("[chat] [QoL Toolkit] Wrong tool for Iron Ore - you won't get drops.", act("attack").strip());
        // Hitting the same block again stays silent.
        assertEquals("", act("attack").strip());
        // Hitting the dirt, which the tool suits, re-arms the warning for the ore.
        act("look 6 64 5", "attack", "look 5 64 5");
        assertTrue(act("attack").contains("Wrong tool for Iron Ore"), "a fine block in between resets the rule");
        // A stone pickaxe can harvest iron ore, so neither block warns.
        assertEquals("", act("item 0 stone_pickaxe", "look 6 64 5", "attack", "look 5 64 5", "attack").strip());
    }
}
