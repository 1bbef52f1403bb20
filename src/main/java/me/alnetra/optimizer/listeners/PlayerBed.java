/*
 * Blocks entering a bed in worlds that pass the player-bed-enter world filter, except for players
 * holding optimizer.player.bed. Both version branches apply the same module flag, world check and
 * permission bypass; if settings.player-bed-enter.enabled is absent, ModulesUtil treats the module
 * as off.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class PlayerBed implements Listener {

    public Main plugin;

    public PlayerBed(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerBed(PlayerBedEnterEvent event) {
        Player player = event.getPlayer();
        if (VersionCheck.isMC17()) {
            if (plugin.modules.isModuleEnabled("settings.player-bed-enter")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-bed-enter.worlds")) {
                    // The cancel is set as soon as the filters pass and is lifted only for
                    // permitted players, so the outcome depends solely on the permission.
                    event.setCancelled(true);
                    // Permission is checked on every event, so granting or revoking it applies
                    // from the next bed entry without a reload.
                    if (player.hasPermission("optimizer.player.bed")) {
                        event.setCancelled(false);
                    }
                }
            }
        } else if (VersionCheck.isMC18OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.player-bed-enter")) {
                if (plugin.modules.isEnabledInList(player.getWorld().getName(), "settings.player-bed-enter.worlds")) {
                    event.setCancelled(true);
                    if (player.hasPermission("optimizer.player.bed")) {
                        event.setCancelled(false);
                    }
                }
            }
        }
    }
}
