/*
 * On every creature spawn, switches off the spawned entity's AI when the mob-ai module is enabled
 * and both its world name and its entity type string pass the world and entity filters read
 * through ModulesUtil.
 */
package me.alnetra.optimizer.listeners;

import me.alnetra.optimizer.Main;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntityAI implements Listener {

    public Main plugin;

    public EntityAI(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onEntityAI(CreatureSpawnEvent event) {
        LivingEntity livingEntity = event.getEntity();
        // Runs only when VersionCheck.isMC19OrNewer is true; otherwise the entity is left
        // unchanged.
        if (VersionCheck.isMC19OrNewer()) {
            if (plugin.modules.isModuleEnabled("settings.mob-ai")) {
                if (plugin.modules.isEnabledInList(livingEntity.getWorld().getName(), "settings.mob-ai.worlds")) {
                    if (plugin.modules.isEnabledInList(livingEntity.getType().toString(), "settings.mob-ai.entities")) {
                        livingEntity.setAI(false);
                        // A Player that passes the filters has its AI turned back on, so only
                        // non-player entities end up with AI disabled.
                        if (livingEntity instanceof Player) {
                            livingEntity.setAI(true);
                        }
                    }
                }
            }
        }
    }
}
