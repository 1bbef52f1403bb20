/*
 * Cancels fishing actions for players in worlds that pass the player-fishing world filter unless
 * they hold optimizer.player.fishing. PlayerFishEvent fires for several fishing states, and each
 * is cancelled the same way because the state is never inspected. Both version branches are
 * identical.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class PlayerFishing implements Listener {

    public Main plugin;

    public PlayerFishing(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onFishing(PlayerFishEvent event) {
        Player player = event.getPlayer();
        if (VersionCheck.isMC17()) {
            if (plugin.modules.isModuleEnabled("settings.player-fishing")) {
                // If settings.player-fishing.worlds.all is true, the list and mode are skipped and
                // every world matches.
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-fishing.worlds")) {
                    // Players without the permission end with the event cancelled; players with it
                    // end uncancelled, whatever earlier listeners had set.
                    event.setCancelled(true);
                    if (player.hasPermission("optimizer.player.fishing")) {
                        event.setCancelled(false);
                    }
                }
            }
        } else if (VersionCheck.isMC18OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.player-fishing")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-fishing.worlds")) {
                    event.setCancelled(true);
                    if (player.hasPermission("optimizer.player.fishing")) {
                        event.setCancelled(false);
                    }
                }
            }
        }
    }
}
