package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server's console, on the stand-in server: started with a Minecraft
 * version, it loads and enables the plug-in that plugin.yml on the classpath names, with its data
 * folder in plugins/, turns each line of input into one event and prints what became of it, and
 * disables the plug-in at the end of input.
 */
public final class Console {

    private static final String USAGE = "usage: spawn <world> <ENTITY_TYPE> | animate|bed|fish|portal <world> [permission...]";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        StandInServer server = new StandInServer(args[0]);
        JavaPlugin plugin = server.loadPlugin(new File("plugins"));
        server.enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Event event;
            try {
                event = event(words);
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                event = null;
            }
            if (event == null) {
                System.out.println(USAGE);
                continue;
            }
            server.callEvent(event);
            System.out.println("cancelled: " + event.isCancelled()
                    + (event instanceof CreatureSpawnEvent ? ", AI: " + ((CreatureSpawnEvent) event).getEntity().hasAI() : "")
                    + (event instanceof PlayerPortalEvent ? ", can create portal: " + ((PlayerPortalEvent) event).getCanCreatePortal() : ""));
        }
        server.disablePlugin(plugin);
    }

    /** The event that the words name, or null when they name none. */
    private static Event event(String[] words) {
        Player player = new StandInServer.StandInPlayer(words[1], Arrays.copyOfRange(words, 2, words.length));
        switch (words[0]) {
            case "spawn":
                EntityType type = EntityType.valueOf(words[2].toUpperCase());
                return new CreatureSpawnEvent(type == EntityType.PLAYER ? new StandInServer.StandInPlayer(words[1]) : new StandInServer.Creature(words[1], type));
            case "animate":
                return new PlayerAnimationEvent(player);
            case "bed":
                return new PlayerBedEnterEvent(player);
            case "fish":
                return new PlayerFishEvent(player);
            case "portal":
                return new PlayerPortalEvent(player);
            default:
                return null;
        }
    }
}
