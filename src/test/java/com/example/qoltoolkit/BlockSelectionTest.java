/*
 * Drives the block selection through player actions and reads the chat back: corners come from the
 * block under the crosshair, then the selection is printed, counted and cleared, and refused when
 * a corner is missing.
 */
package com.example.qoltoolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BlockSelectionTest extends GameTest {

    @Test
    void cornersFromTheCrosshairAndATallyOfTheBox() {
        // The box spans x 10 to 11, y 64 to 65 and z 10 to 11, so it holds both stones and the
        // iron ore but not the dirt at x 12; the count is 3, and the two stones list before the
        // single ore.
        act("block 10 64 10 stone", "block 11 64 10 stone", "block 10 65 11 iron_ore", "block 12 64 10 dirt");
        assertEquals("[chat] [QoL Toolkit] pos1 set to 10 / 65 / 11.", act("look 10 65 11", "/qol pos1").strip());
        assertEquals("[chat] [QoL Toolkit] pos2 set to 11 / 64 / 10.", act("look 11 64 10", "/qol pos2").strip());
        assertEquals("[chat] [QoL Toolkit] Selection: pos1 10 / 65 / 11, pos2 11 / 64 / 10.", act("/qol selection").strip());
        assertEquals("[chat] [QoL Toolkit] 3 blocks in the selection (air not counted):\n"
                + "[chat]   2x Stone\n[chat]   1x Iron Ore", act("/qol count").strip());
    }

    @Test
    void aCornerNeedsABlockAndCountNeedsBothCorners() {
        act("block 1 64 1 dirt", "look 1 64 1", "/qol pos1", "look none");
        // With nothing under the crosshair pos1 is refused, and it keeps 1 / 64 / 1 from the
        // earlier look.
        assertEquals("[chat] [QoL Toolkit] You're not looking at a block.", act("/qol pos1").strip());
        assertEquals("[chat] [QoL Toolkit] Selection: pos1 1 / 64 / 1, pos2 not set.", act("/qol selection").strip());
        assertEquals("[chat] [QoL Toolkit] Set pos1 and pos2 first.", act("/qol count").strip());
        act("look 1 64 1", "/qol pos2");
        // Clearing drops both corners, so count refuses again even though pos2 had just been set.
        assertEquals("[chat] [QoL Toolkit] Selection cleared.", act("/qol clearselection").strip());
        assertEquals("[chat] [QoL Toolkit] Set pos1 and pos2 first.", act("/qol count").strip());
    }
}
