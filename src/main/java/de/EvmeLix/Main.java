/*
 * Plugin entry point that, on enable, stores itself in a static field, runs CreateConfig.Create(),
 * binds two commands and registers six listeners, then starts a version check. The static plugin
 * reference and the vanished list are shared with the listeners: JoinItems schedules its task
 * through plugin, and InventoryClickEvent toggles entries in vanished. onLoad rebuilds the console
 * head for admins already online, using the same config keys as JoinItems.
 */
package de.EvmeLix;

import de.LormeRel.Listeners.Interact;
import de.LormeRel.Listeners.InventoryClickEvent;
import de.LormeRel.Listeners.JoinItems;
import de.LormeRel.Listeners.NewReload;
import de.LormeRel.Listeners.anvilListener;
import de.LormeRel.Listeners.interactlistener;
import de.LormeRel.Listeners.interactlisteners;
import de.ValviRix.config.ConfigManager;
import de.ValviRix.config.CreateConfig;
import de.EvmeLix.Utils.SkullCreator;
import de.EvmeLix.Utils.UpdateChecker;
import de.EvmeLix.conmmands.OpenGui_command;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set only at the start of onEnable, so it is null for any code that reads it earlier.
     */
    public static Plugin plugin;
    /**
     * UUIDs of hidden players; membership decides whether the vanish item hides or shows the
     * clicker.
     */
    public static List<UUID> vanished = new ArrayList<>();

    public void onEnable () {

        plugin = this;
        CreateConfig.Create();


        // Command
        getCommand("new_reload").setExecutor(new NewReload());
        getCommand("ac").setExecutor(new OpenGui_command());

        // Event
        Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new interactlisteners(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new interactlistener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new JoinItems(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Interact(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new anvilListener(), this);


        // Update Check
        UpdateChecker();
    }

    public void onLoad () {

        for(Player p : Bukkit.getOnlinePlayers()) {

            if(p.hasPermission("console.admin")) {
                // Slots 0 to 35: the whole main inventory.
                for (int i = 0; i < 36; i++) {
                    ItemStack item = p.getInventory().getItem(i);
                    if (item == null) {
                        continue;
                    } else if (item.hasItemMeta()) {
                        // Spaces are stripped before the exact comparison, so a head whose name
                        // has spaces around the gold Console text is still found.
                        if (item.getItemMeta().getDisplayName().replace(" ", "").equals(ChatColor.GOLD + "Console")) {
                            p.getInventory().setItem(i, null);

                            // The old head is cleared even when Join_Item is false; a new one goes
                            // into Console_Item_Slot only when it is true, which may differ from
                            // the slot it was found in.
                            if(ConfigManager.getbo("Join_Item") == true) {
                                p.getInventory().setItem(ConfigManager.ausgabe("Console_Item_Slot"), SkullCreator.create("Addelburgh", ChatColor.GOLD + "Console"));
                            }

                        }

                    }

                }

            }
        }



    }
    public void UpdateChecker() {
        final Logger logger = this.getLogger();
        new UpdateChecker(this, 76998).getVersion(version -> {
            // Case-insensitive match of the plugin.yml version against the fetched one; any
            // difference counts as an update and is broadcast to every online player.
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                logger.info("[§6Admin'sConsole§f] There is not a new update available." + this.getDescription().getVersion());
            } else {
                logger.info("[§6Admin'sConsole§f] There is a new update available.");
                Bukkit.getServer().broadcastMessage("[§6Admin'sConsole§f] §6A new update out now get here §9https://www.spigotmc.org/resources/admins-console.76998/");
            }
        });
    }



}
