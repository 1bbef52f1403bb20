package org.bukkit;

/** Stand-in for the Bukkit server API. */
public interface World {

    String getName();
}
