/*
 * Stops portal travel from building a destination portal in worlds that pass the player-portal
 * filter, unless the player holds optimizer.player.portal. The event itself is not cancelled here,
 * so only the creation flag changes. Both version branches run identical steps.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;

public class PlayerPortal implements Listener {

    public Main plugin;

    public PlayerPortal(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onCreation(PlayerPortalEvent event) {
        Player player = event.getPlayer();
        if (VersionCheck.isMC17()) {
            if (plugin.modules.isModuleEnabled("settings.player-portal")) {
                // The world checked is the one the player is in when the event fires, which is the
                // origin side rather than the destination.
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-portal.worlds")) {
                    event.setCanCreatePortal(false);
                    if (player.hasPermission("optimizer.player.portal")) {
                        // Set back to true for permitted players, which also overrides a false set
                        // by an earlier listener.
                        event.setCanCreatePortal(true);
                    }
                }
            }
        } else if (VersionCheck.isMC18OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.player-portal")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-portal.worlds")) {
                    event.setCanCreatePortal(false);
                    if (player.hasPermission("optimizer.player.portal")) {
                        event.setCanCreatePortal(true);
                    }
                }
            }
        }
    }
}
