/*
 * Cancels creature spawns whose world and entity type pass the mob-spawn filters, using the same
 * enabled flag and ModulesUtil list checks as the other listeners. The filter chain is the same
 * under the isMC17 and isMC18OrNewer branches; when neither check holds, spawns are never
 * cancelled.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntitySpawn implements Listener {

    public Main plugin;

    public EntitySpawn(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onEntitySpawn(CreatureSpawnEvent event) {
        Entity entity = event.getEntity();
        if (VersionCheck.isMC17()) {
            if (plugin.modules.isModuleEnabled("settings.mob-spawn")) {
                if (plugin.modules.isEnabledInList(entity.getWorld().getName(), "settings.mob-spawn.worlds")) {
                    // The type is compared by its enum name, so a zombie is matched as "ZOMBIE";
                    // config list entries must use that exact spelling, because the list lookup is
                    // case-sensitive.
                    if (plugin.modules.isEnabledInList(entity.getType().toString(), "settings.mob-spawn.entities")) {
                        event.setCancelled(true);
                        // Uncancelling for a Player also clears any cancellation set by a listener
                        // that ran earlier for the same event.
                        if (entity instanceof Player) {
                            event.setCancelled(false);
                        }
                    }
                }
            }
        } else if (VersionCheck.isMC18OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.mob-spawn")) {
                if (plugin.modules.isEnabledInList(entity.getWorld().getName(), "settings.mob-spawn.worlds")) {
                    if (plugin.modules.isEnabledInList(entity.getType().toString(), "settings.mob-spawn.entities")) {
                        event.setCancelled(true);
                        if (entity instanceof Player) {
                            event.setCancelled(false);
                        }
                    }
                }
            }
        }
    }
}
