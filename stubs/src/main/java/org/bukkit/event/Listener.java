package org.bukkit.event;

/** Stand-in for the Bukkit server API. */
public interface Listener {
}
