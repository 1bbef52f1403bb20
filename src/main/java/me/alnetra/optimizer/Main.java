/*
 * Plugin entry point: on enable it builds the shared ModulesUtil config reader, then constructs
 * each listener, and each listener registers itself with the server's plugin manager. Status
 * messages around both steps are passed through ColorUtil.chat before they are logged.
 */
package me.alnetra.optimizer;

import me.alnetra.optimizer.listeners.EntityAI;
import me.alnetra.optimizer.listeners.EntitySpawn;
import me.alnetra.optimizer.listeners.PlayerAnimate;
import me.alnetra.optimizer.listeners.PlayerBed;
import me.alnetra.optimizer.listeners.PlayerFishing;
import me.alnetra.optimizer.listeners.PlayerPortal;
import me.alnetra.optimizer.utils.ColorUtil;
import me.alnetra.optimizer.utils.ModulesUtil;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Every listener reads this field on each event, so it must be assigned before any of their
     * handlers can fire.
     */
    public ModulesUtil modules;

    @Override
    public void onEnable() {
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &7Please wait while the plugin enables!"));
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &7Loading the plugin modules.."));
        // Runs before onListeners so that modules is non-null by the time a registered handler
        // dereferences it.
        onModules();
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &aSuccessfully loaded the plugin modules."));
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &7Loading the plugin listeners.."));
        onListeners();
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &aSuccessfully loaded the plugin listeners."));
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &aThe plugin has been enabled!"));
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &7Current plugin version: &b1.1.0"));
    }

    @Override
    public void onDisable() {
        getLogger().info(ColorUtil.chat("&b&l Optimizer &8| &cPlugin is shutting down.."));
    }

    public void onModules() {
        modules = new ModulesUtil();
    }

    /**
     * Constructing each listener is enough, because the constructors register with the plugin
     * manager; the instances need not be kept.
     */
    public void onListeners() {
        new EntityAI(this);
        new EntitySpawn(this);
        new PlayerAnimate(this);
        new PlayerBed(this);
        new PlayerFishing(this);
        new PlayerPortal(this);
    }
}
