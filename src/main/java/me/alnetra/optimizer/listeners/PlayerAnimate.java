/*
 * Cancels player animation events, such as arm swings, in worlds that pass the player-animation
 * world filter, unless the player holds optimizer.player.animation. Both version branches run the
 * same steps, and only the world list is checked here, with no type filter.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;

public class PlayerAnimate implements Listener {

    public Main plugin;

    public PlayerAnimate(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerAnimate(PlayerAnimationEvent event) {
        Player player = event.getPlayer();
        // With mode WHITELIST and list [world], a player in "world" is affected and one in
        // "world_nether" is not; BLACKLIST reverses that.
        if (VersionCheck.isMC17()) {
            if (plugin.modules.isModuleEnabled("settings.player-animation")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-animation.worlds")) {
                    // The event is cancelled first and then uncancelled for permitted players, so
                    // it ends up cancelled exactly when the player lacks the permission.
                    event.setCancelled(true);
                    if (player.hasPermission("optimizer.player.animation")) {
                        event.setCancelled(false);
                    }
                }
            }
        } else if (VersionCheck.isMC18OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.player-animation")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-animation.worlds")) {
                    event.setCancelled(true);
                    if (player.hasPermission("optimizer.player.animation")) {
                        event.setCancelled(false);
                    }
                }
            }
        }
    }
}
