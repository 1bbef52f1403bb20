package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API. */
public class PlayerFishEvent extends PlayerEvent {

    public PlayerFishEvent(Player player) {
        super(player);
    }
}
