package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server that runs the Bukkit API: it loads a plug-in, enables it, and
 * passes events to its listeners. It is not a game server: there is no world, network or tick.
 */
public class StandInServer implements Server, PluginManager {

    private final String version;
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /** A server of that Minecraft version, such as 1.12.2, which becomes the running one. */
    public StandInServer(String version) {
        this.version = version;
        Bukkit.setServer(this);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    /** Creates the main class that plugin.yml on the classpath names, its data folder in the plugins folder. */
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        FileConfiguration description = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("plugin.yml"), null);
        String name = description.getString("name");
        JavaPlugin plugin = Class.forName(description.getString("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler.getKey(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
                }
            }
        }
    }

    /** A creature of that type in the world of that name, its AI on. */
    public static class Creature implements LivingEntity {

        private final World world;
        private final EntityType type;
        private boolean ai = true;

        public Creature(String world, EntityType type) {
            this.world = () -> world;
            this.type = type;
        }

        @Override
        public World getWorld() {
            return world;
        }

        @Override
        public EntityType getType() {
            return type;
        }

        @Override
        public void setAI(boolean ai) {
            this.ai = ai;
        }

        @Override
        public boolean hasAI() {
            return ai;
        }
    }

    /** A player in the world of that name, who holds the permissions given. */
    public static class StandInPlayer extends Creature implements Player {

        private final Set<String> permissions;

        public StandInPlayer(String world, String... permissions) {
            super(world, EntityType.PLAYER);
            this.permissions = new HashSet<>(Arrays.asList(permissions));
        }

        @Override
        public boolean hasPermission(String name) {
            return permissions.contains(name);
        }
    }
}
