package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API: a plug-in that the server loads from its jar. */
public abstract class JavaPlugin implements Plugin {

    private static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();

    private Logger logger;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before it is enabled. */
    public final void init(String name, File dataFolder) {
        this.logger = Logger.getLogger(name);
        this.dataFolder = dataFolder;
        LOADED.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(LOADED.get(type));
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public Logger getLogger() {
        return logger;
    }

    /** config.yml in the data folder, over the config.yml in the plug-in's jar as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            try {
                FileConfiguration defaults = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"), null);
                config = new FileConfiguration(file.isFile() ? new FileInputStream(file) : null, defaults);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
