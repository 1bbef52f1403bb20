package org.bukkit.entity;

/** Stand-in for the Bukkit server API. */
public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, COW
}
