// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity;

/** The armour slots, which lie in inventory slots 39 (head) down to 36 (feet). */
public enum EquipmentSlot { HEAD, CHEST, LEGS, FEET }
