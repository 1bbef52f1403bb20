package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in for the Bukkit server API. */
public class PlayerPortalEvent extends PlayerEvent implements Cancellable {

    private boolean cancelled;
    private boolean canCreatePortal = true;

    public PlayerPortalEvent(Player player) {
        super(player);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public boolean getCanCreatePortal() {
        return canCreatePortal;
    }

    public void setCanCreatePortal(boolean canCreatePortal) {
        this.canCreatePortal = canCreatePortal;
    }
}
