package de.ValviRix.config;

import java.io.File;

public class CreateConfig {

    // Not taken from Main.plugin: on a reload, onLoad reads the configuration before onEnable sets it.
    public static File config = new File("plugins/AdminConsole", "config.yml");

    public static void Create() {
        // Relative to the working directory; creates the folder, if absent, before the file check.
        config.getParentFile().mkdirs();
        // Only a missing file gets the defaults, since settings() overwrites every key.
        if (!config.exists()) {
            ConfigManager.settings();
        }
    }
}
