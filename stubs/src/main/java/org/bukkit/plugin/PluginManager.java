package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit server API. */
public interface PluginManager {

    /** Every method of the listener marked with EventHandler then handles the events it takes. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Runs every registered handler that takes the event, in the order they were registered. */
    void callEvent(Event event);
}
