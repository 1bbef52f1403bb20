package org.bukkit.entity;

import org.bukkit.World;

/** Stand-in for the Bukkit server API. */
public interface Entity {

    World getWorld();

    EntityType getType();
}
