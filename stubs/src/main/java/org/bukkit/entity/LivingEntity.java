package org.bukkit.entity;

/** Stand-in for the Bukkit server API. */
public interface LivingEntity extends Entity {

    void setAI(boolean ai);

    boolean hasAI();
}
