/*
 * Keeps the plugin configuration as one YamlConfiguration loaded on first use; settings() writes
 * defaults and saves, and the getters serve Console_Item_Slot and Join_Item to Main and the
 * listeners.
 */
package de.ValviRix.config;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(CreateConfig.config);

    public static void settings() {
        // Every call overwrites existing values, resetting the slot to 6 and the join flag to
        // false.
        cfg.options().header("-----ValviRix-----\n----------by-----------\n----- SampleMaker ----\n-----------------------\n");


        cfg.set("Setting-1", "Set the item in a slot in the hotbar, select a number betwen 0(first slot) to 8(last slot)\n");
        cfg.set("Console_Item_Slot", 6);

        cfg.set("Setting-2", "On join to get the Console item = true = get the item on join\n");
        cfg.set("Join_Item", false);

        cfg.set("Setting-3", "coming in the next updates, i still working on it\n");
        cfg.set("Set_Command", "ac");


        save(cfg);



    }

    private static void save(YamlConfiguration cfg) {
        try {
            cfg.save(CreateConfig.config);
        } catch (IOException e) {
            // A failed save is only printed; callers are not told.
            e.printStackTrace();
        }
    }


    public static int ausgabe(String path) {
        // A missing key yields 0, the first hotbar slot.
        return cfg.getInt(path);
    }

    public static String get(String path) {
        // The value must be a string; & codes become color codes.
        String s = (String) cfg.get(path);
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static boolean getbo(String path) { return cfg.getBoolean(path); }


}
