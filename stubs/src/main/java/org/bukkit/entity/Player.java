package org.bukkit.entity;

/** Stand-in for the Bukkit server API. */
public interface Player extends LivingEntity {

    boolean hasPermission(String name);
}
