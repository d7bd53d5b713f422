/*
 * Reads a version string from an update service in a background task and hands it to a caller's
 * consumer. The plugin owns the scheduled task and logs failed fetches, and the resource id fills
 * in the default query URL.
 */
package de.EvmeLix.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Off the main thread, hands the update service's newest version to the consumer; the
     * system property update.url points the check elsewhere.
     */
    public void getVersion(final Consumer<String> consumer) {
        String url = System.getProperty("update.url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId);
        Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(plugin, () -> {
            try (InputStream inputStream = new URL(url).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    // Only the first whitespace-delimited token is passed, on the task's own
                    // thread and not the main one; an empty reply calls nothing.
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                plugin.getLogger().info("Cannot look for updates: " + exception.getMessage());
            }
        }, 0L);
    }
}
