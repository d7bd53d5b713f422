// Stand-in for the server.
package org.bukkit;

public enum ChatColor {
    /**
     * Four colours only; Bukkit's ChatColor has many more.
     */
    GOLD('6'), GREEN('a'), DARK_GREEN('2'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }

    public static String stripColor(String text) { return text.replaceAll("(?i)§[0-9a-fk-or]", ""); }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-or])", "§");
    }
}
