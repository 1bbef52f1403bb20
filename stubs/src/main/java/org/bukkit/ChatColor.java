package org.bukkit;

/** Stand-in for the Bukkit server API. */
public enum ChatColor {
    ;

    /** Turns each code character that is followed by a colour or format letter into the server's § code. */
    public static String translateAlternateColorCodes(char code, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char letter = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == code && "0123456789abcdefklmnorx".indexOf(letter) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = letter;
            }
        }
        return new String(chars);
    }
}
