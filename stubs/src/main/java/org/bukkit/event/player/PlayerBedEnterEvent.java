package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API. */
public class PlayerBedEnterEvent extends PlayerEvent {

    public PlayerBedEnterEvent(Player player) {
        super(player);
    }
}
