package org.bukkit.event;

/** Stand-in for the Bukkit server API: keeps the cancelled state of the events that can be cancelled. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
