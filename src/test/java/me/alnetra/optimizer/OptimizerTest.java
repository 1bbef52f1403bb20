package me.alnetra.optimizer;

import static org.bukkit.entity.EntityType.COW;
import static org.bukkit.entity.EntityType.PLAYER;
import static org.bukkit.entity.EntityType.ZOMBIE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.alnetra.optimizer.utils.ModulesUtil;
import me.alnetra.optimizer.utils.VersionCheck;

import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.StandInServer.Creature;
import standin.StandInServer.StandInPlayer;

class OptimizerTest {

    /**
     * A module block that is enabled only in the world named world.
     */
    static final String IN_WORLD = "{enabled: true, worlds: {mode: WHITELIST, list: [world]}}";

    @TempDir
    File plugins;

    StandInServer server;

    /** Loads and enables the plug-in on a server of that version, with that config.yml. */
    Main enable(String version, String config) throws Exception {
        // A new server starts with no registered handlers, so listeners of a plug-in enabled
        // earlier in the same test no longer receive events.
        server = new StandInServer(version);
        // The config must sit in the data folder that loadPlugin assigns, which is plugins/ plus
        // the name in plugin.yml. It must be written before getConfig is first called, because
        // that call reads the file once and keeps the result.
        File folder = new File(plugins, "Optimizer");
        folder.mkdirs();
        Files.write(new File(folder, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        Main plugin = (Main) server.loadPlugin(plugins);
        server.enablePlugin(plugin);
        return plugin;
    }

    CreatureSpawnEvent spawn(String world, EntityType type) {
        // Only PLAYER gets a StandInPlayer, so the plug-in sees it as a Player; every other type
        // becomes a Creature whose AI starts on.
        return call(new CreatureSpawnEvent(type == PLAYER ? new StandInPlayer(world) : new Creature(world, type)));
    }

    <T extends org.bukkit.event.Event> T call(T event) {
        // callEvent runs the handlers before returning, so the returned event already carries
        // their changes.
        server.callEvent(event);
        return event;
    }

    @Test
    void enablingAndDisablingLogInServerColours() throws Exception {
        List<String> lines = new ArrayList<>();
        // No config.yml is written here, so the plug-in runs on the defaults from the config.yml
        // in its jar.
        server = new StandInServer("1.12.2");
        Main plugin = (Main) server.loadPlugin(plugins);
        // The handler is added before enablePlugin so that the first enable message is caught.
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        server.enablePlugin(plugin);
        server.disablePlugin(plugin);
        // Enabling logs seven lines, indexes 0 to 6, so index 7 is the first line from disabling.
        assertEquals("§b§l Optimizer §8| §7Please wait while the plugin enables!", lines.get(0));
        assertEquals("§b§l Optimizer §8| §7Current plugin version: §b1.1.0", lines.get(6));
        assertEquals("§b§l Optimizer §8| §cPlugin is shutting down..", lines.get(7));
    }

    @Test
    void mobSpawnCancelsListedCreaturesInListedWorldsButNoPlayer() throws Exception {
        for (String version : new String[] {"1.7.10", "1.12.2"}) {
            enable(version, "settings: {mob-spawn: {enabled: true, worlds: {mode: WHITELIST, list: [world]}, entities: {mode: WHITELIST, list: [ZOMBIE, PLAYER]}}}");
            assertTrue(spawn("world", ZOMBIE).isCancelled(), version);
            assertFalse(spawn("world", COW).isCancelled());
            assertFalse(spawn("nether", ZOMBIE).isCancelled());
            assertFalse(spawn("world", PLAYER).isCancelled());
        }
        // On 1.6.4, which gives 106, the zombie is not cancelled even with every world and entity
        // selected.
        enable("1.6.4", "settings: {mob-spawn: {enabled: true, worlds: {all: true}, entities: {all: true}}}");
        assertFalse(spawn("world", ZOMBIE).isCancelled());
    }

    @Test
    void mobAiIsTurnedOffForListedCreaturesFromMinecraft19() throws Exception {
        String config = "settings: {mob-ai: {enabled: true, worlds: {all: true}, entities: {mode: WHITELIST, list: [ZOMBIE, PLAYER]}}}";
        // 1.9.4 gives 109, which passes isMC19OrNewer; 1.8.8 gives 108, so AI stays on there.
        enable("1.9.4", config);
        assertFalse(spawn("world", ZOMBIE).getEntity().hasAI());
        assertTrue(spawn("world", PLAYER).getEntity().hasAI());
        enable("1.8.8", config);
        assertTrue(spawn("world", ZOMBIE).getEntity().hasAI());
    }

    @Test
    void playerEventsAreCancelledInListedWorldsUnlessPermitted() throws Exception {
        enable("1.12.2", "settings: {player-animation: " + IN_WORLD + ", player-bed-enter: " + IN_WORLD + ", player-fishing: " + IN_WORLD + "}");
        assertTrue(call(new PlayerAnimationEvent(new StandInPlayer("world"))).isCancelled());
        assertFalse(call(new PlayerAnimationEvent(new StandInPlayer("nether"))).isCancelled());
        assertFalse(call(new PlayerAnimationEvent(new StandInPlayer("world", "optimizer.player.animation"))).isCancelled());
        assertTrue(call(new PlayerBedEnterEvent(new StandInPlayer("world"))).isCancelled());
        assertFalse(call(new PlayerBedEnterEvent(new StandInPlayer("world", "optimizer.player.bed"))).isCancelled());
        assertTrue(call(new PlayerFishEvent(new StandInPlayer("world"))).isCancelled());
        assertFalse(call(new PlayerFishEvent(new StandInPlayer("world", "optimizer.player.fishing"))).isCancelled());
    }

    @Test
    void portalIsNotCreatedInListedWorldsUnlessPermitted() throws Exception {
        enable("1.12.2", "settings: {player-portal: " + IN_WORLD + "}");
        PlayerPortalEvent portal = call(new PlayerPortalEvent(new StandInPlayer("world")));
        // The portal event itself stays uncancelled; only portal creation is turned off.
        assertFalse(portal.getCanCreatePortal());
        assertFalse(portal.isCancelled());
        assertTrue(call(new PlayerPortalEvent(new StandInPlayer("world", "optimizer.player.portal"))).getCanCreatePortal());
    }

    @Test
    void modulesUtilReadsEnabledKeysAndListModes() throws Exception {
        // The mode ignores case, since whitelist and Blacklist both work, while GREYLIST gives
        // false for a listed name. t has no enabled key, and t itself has neither mode nor list,
        // so isEnabledInList on it throws.
        ModulesUtil modules = enable("1.12.2", "t: {all: {all: true}, white: {mode: whitelist, list: [a]}, black: {mode: Blacklist, list: [a]}, grey: {mode: GREYLIST, list: [a]}}").modules;
        assertFalse(modules.isModuleEnabled("t"));
        assertTrue(modules.isEnabledInList("b", "t.all"));
        assertTrue(modules.isEnabledInList("a", "t.white"));
        assertFalse(modules.isEnabledInList("b", "t.white"));
        assertFalse(modules.isEnabledInList("a", "t.black"));
        assertTrue(modules.isEnabledInList("b", "t.black"));
        assertFalse(modules.isEnabledInList("a", "t.grey"));
        assertThrows(NullPointerException.class, () -> modules.isEnabledInList("a", "t"));
    }

    @Test
    void versionCheckComparesVersionsAsNumbers() {
        String[][] cases = {{"1.6.4", "false false false"}, {"1.7.10", "true false false"}, {"1.8.8", "false true false"}, {"1.17.1", "false true true"}};
        for (String[] check : cases) {
            // Constructing the server makes it Bukkit's, so VersionCheck reads this version with
            // no further setup. For example, 1.17.1 becomes 1*100+17 = 117, which is above 109,
            // where a text comparison would put 1.17 below 1.9.
            new StandInServer(check[0]);
            assertEquals(check[1], VersionCheck.isMC17() + " " + VersionCheck.isMC18OrNewer() + " " + VersionCheck.isMC19OrNewer(), check[0]);
        }
    }
}
