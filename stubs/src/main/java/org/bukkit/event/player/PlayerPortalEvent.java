package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API. */
public class PlayerPortalEvent extends PlayerEvent {

    private boolean canCreatePortal = true;

    /**
     * Takes no locations or cause, unlike Bukkit's.
     */
    public PlayerPortalEvent(Player player) {
        super(player);
    }

    public boolean getCanCreatePortal() {
        return canCreatePortal;
    }

    public void setCanCreatePortal(boolean canCreatePortal) {
        this.canCreatePortal = canCreatePortal;
    }
}
