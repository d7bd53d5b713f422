// Stand-in for the server.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name, version;
    private Logger logger;

    /**
     * Must run before the first getLogger call, because the logger keeps the name it sees then;
     * Bukkit fills these from plugin.yml itself.
     */
    public final void init(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public Command getCommand(String name) { return Bukkit.getServer().getCommand(name); }

    /** plugin.yml's entries: the stand-in keeps them on the plug-in itself. */
    public JavaPlugin getDescription() { return this; }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public Logger getLogger() {
        if (logger == null) {
            logger = new Logger(name, null) {
                @Override
                public void log(LogRecord record) { Bukkit.getServer().log("[" + name + "] " + record.getMessage()); }
            };
        }
        return logger;
    }
}
