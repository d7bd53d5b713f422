/*
 * Handles inventory clicks by players with console.admin on named items: the gold Console head
 * opens the console inventory, and items inside it toggle day and night, start broadcast input,
 * give the god sword, switch game mode or toggle vanish. Matching uses display names only,
 * case-insensitively, so any item carrying one of these names triggers its action. Vanish state
 * lives in Main.vanished and the saved XP level in anvilListener.xplevel, both shared with other
 * classes.
 */
package de.LormeRel.Listeners;

import de.EvmeLix.Main;
import de.EvmeLix.Utils.Inventorys;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClickEvent implements Listener {

    @EventHandler
    public void onClick(org.bukkit.event.inventory.InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked(); // The player that clicked the item

        if (!p.hasPermission("console.admin")) { return; }
        if (e.getCurrentItem() == null) { return; }
        if (!e.getCurrentItem().hasItemMeta()) { return; }

        // Cancelling by title stops items in the console inventory from being moved; the gamemode
        // branches below never cancel on their own and rely on this.
        if (ChatColor.stripColor(e.getInventory().getName()).contains("AdminConsole")) { e.setCancelled(true); } //The name that is displayed on the top of the player's screen

        if (!e.getCurrentItem().getItemMeta().hasDisplayName()) { return; }

        // Opening the console returns at once, so none of the name checks below run for the head.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Console") && (p.hasPermission("console.admin"))) {
            p.openInventory(Inventorys.inv());
            e.setCancelled(true);
            return;

        } else {
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "§lSet the Time")) {
                e.setCancelled(true);
                long time = p.getWorld().getTime();

                // Toggle by world tick: below 13500 the world jumps to 15000, otherwise to 600;
                // e.g. tick 6000 becomes 15000 and tick 20000 becomes 600.
                if (time < 13500) {
                    p.getWorld().setTime(15000);
                    p.sendMessage("[§6Admin'sConsole§f] §aYou set from day to night");
                } else {
                    p.getWorld().setTime(600);
                    p.sendMessage("[§6Admin'sConsole§f] §aYou set from night to day");
                }
            }
        }



        // This chain runs independently of the one above, which only returns for the head.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + "§lConsole")) {
            e.setCancelled(true);
            if (p.hasPermission("console.admin")) {

                p.closeInventory();


                // stores the player's current xp level
                anvilListener.xplevel.put(p.getName(), p.getLevel());

                // Give the player some experience
                p.giveExp(7);

                Inventorys invs = new Inventorys();
                invs.newBroadcastInput(p);
            }

        } else   if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + "§lUpdate Checker")) {
            e.setCancelled(true);
            p.closeInventory();
            p.sendMessage(ChatColor.GOLD + "§lCheck if there is an update. §8§l(§2§lhttps://www.spigotmc.org/resources/admins-console.76998/§8§l)");

        } else  if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "§lGOD SWORD")) {
            e.setCancelled(true);
            // The name matches what interactlisteners looks for, so right-clicking a player with
            // this sword triggers that listener.
            ItemStack sword = new ItemStack(Material.IRON_SWORD);
            ItemMeta sword_meta = sword.getItemMeta();
            sword_meta.setDisplayName(ChatColor.GOLD + "§lGOD SWORD");

            sword.setItemMeta(sword_meta);
            p.closeInventory();
            p.getInventory().setItemInHand(sword);
            p.sendMessage(ChatColor.GOLD + "§lUse the power of God");
            p.getWorld().spawnEntity(p.getLocation(), EntityType.LIGHTNING);

        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lCreative")) {
            p.closeInventory();
            p.sendMessage("[§6Admin'sConsole§f] §aYour Gamemode has set to §f[§6Creative§f]");
            p.setGameMode(GameMode.CREATIVE);

        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lSurvival")) {
            p.closeInventory();
            p.sendMessage("[§6Admin'sConsole§f] §aYour Gamemode has set to §f[§6Survival§f]");
            p.setGameMode(GameMode.SURVIVAL);

        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lSpectator")) {
            p.closeInventory();
            p.sendMessage("[§6Admin'sConsole§f] §aYour Gamemode has set to §f[§6Spectator§f]");
            p.setGameMode(GameMode.SPECTATOR);

        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Vanish/UnVanish")) {

            // Vanish
            if (!Main.vanished.contains(p.getUniqueId())) {
                // loop over online players
                for (Player p1 : Bukkit.getServer().getOnlinePlayers()) {
                    p1.hidePlayer(p);
                }
                p.sendMessage("You are now in vanish!");
            Main.vanished.add(p.getUniqueId());
            // UnVanish
            } else {
                for (Player p1 : Bukkit.getServer().getOnlinePlayers()) {
                    p1.showPlayer(p);
                }
                p.sendMessage("You are no longer in vanish!");
                Main.vanished.remove(p.getUniqueId());
            }
            e.setCancelled(true);
        }
    }

}
