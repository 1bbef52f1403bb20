package me.alnetra.optimizer.utils;

import org.bukkit.ChatColor;

public class ColorUtil {

    /**
     * Turns the & colour codes in the text into the server's colour codes.
     */
    public static String chat(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
