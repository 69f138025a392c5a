// Stand-in for Minecraft 26.1, the host program (not served here): only what QoL Toolkit and the launcher call.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float health;
    private final float maxHealth;

    public LivingEntity(String name, float health, float maxHealth) {
        super(name);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float getHealth() { return health; }
    public float getMaxHealth() { return maxHealth; }

    public boolean isAlive() {
        return health > 0;
    }
}
