package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API. */
public class PlayerAnimationEvent extends PlayerEvent {

    public PlayerAnimationEvent(Player player) {
        super(player);
    }
}
