package me.alnetra.optimizer.utils;

import org.bukkit.Bukkit;

public class VersionCheck {

    public static boolean isMC17() {
        return version() == 107;
    }

    public static boolean isMC18OrNewer() {
        return version() >= 108;
    }

    public static boolean isMC19OrNewer() {
        return version() >= 109;
    }

    /**
     * The running server's major and minor version as one number, so 1.12.2-R0.1-SNAPSHOT gives
     * 112 and compares above 1.9 as 109.
     */
    private static int version() {
        String[] parts = Bukkit.getServer().getBukkitVersion().split("[.-]");
        return Integer.parseInt(parts[0]) * 100 + Integer.parseInt(parts[1]);
    }
}
