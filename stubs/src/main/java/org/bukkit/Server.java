package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit server API. */
public interface Server {

    PluginManager getPluginManager();

    /** The version of the running Minecraft API, such as 1.12.2-R0.1-SNAPSHOT. */
    String getBukkitVersion();
}
