/*
 * Reads module switches and world or entity filters from the plugin's config on behalf of the
 * listeners.
 */
package me.alnetra.optimizer.utils;

import java.util.List;
import java.util.Objects;

import me.alnetra.optimizer.Main;

public class ModulesUtil {

    /**
     * Resolved when the instance is built, which Main does during onEnable, when the plugin
     * instance is already available.
     */
    Main plugin = Main.getPlugin(Main.class);

    public boolean isModuleEnabled(String configPath) {
        configPath = configPath + ".enabled";
        // A missing enabled key counts as disabled.
        if (plugin.getConfig().contains(configPath)) {
            return plugin.getConfig().getBoolean(configPath);
        } else {
            return false;
        }
    }

    public boolean isEnabledInList(String value, String configPath) {
        if (plugin.getConfig().getBoolean(configPath + ".all")) {
            return true;
        } else {
            List<String> list = plugin.getConfig().getStringList(configPath + ".list");
            // The mode is matched case-insensitively, so "whitelist" with list [world_nether]
            // returns true only for "world_nether". A missing mode throws NullPointerException
            // inside the calling handler, and any other text returns false.
            switch (Objects.requireNonNull(plugin.getConfig().getString(configPath + ".mode")).toUpperCase()) {
                case "WHITELIST":
                    return list.contains(value);
                case "BLACKLIST":
                    return !list.contains(value);
                default:
                    return false;
            }
        }
    }
}
