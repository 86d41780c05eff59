// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), DARK_GRAY('8'), GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /** altChar followed by a colour or format code becomes the section sign. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");
    }
}
