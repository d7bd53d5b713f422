// Stand-in for the server.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract; executors belong to its PluginCommand.
 */
public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) { this.name = name; }

    public String getName() { return name; }

    public String getUsage() { return "/" + name; }

    public CommandExecutor getExecutor() { return executor; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
