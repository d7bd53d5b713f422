/*
 * Drives the AdminConsole plug-in end to end through CraftServer's typed lines and checks the
 * printed transcript, the configuration file, and players' inventories and windows. Each test
 * starts from a deleted config.yml and a version file named by the update.url property, so the
 * update check at enable reads a local file and not the network. The helpers turn state into short
 * strings: slots joins item texts without colour codes, window gives the open top inventory or
 * null, and play returns the whole transcript so far, so tests use endsWith or substring to look
 * at recent output.
 */
package de.EvmeLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the plug-in on the stand-in server, as its start does, and plays the players. */
class AdminConsoleTest {
    private static final File CONFIG = new File("plugins/AdminConsole/config.yml");
    private CraftServer server;

    @BeforeEach
    void start() throws Exception {
        // With no file, load writes fresh defaults, so no test sees another's edits.
        CONFIG.delete();
        // Served before load, since the first update check runs while the plug-in starts.
        serve("1.0");
        server = new CraftServer();
        server.load();
        // Lets that background check fetch and print before the test's own lines.
        play("wait");
    }

    private void serve(String version) throws Exception {
        // Writes the version to target/update.txt and points update.url at that file's URI, which
        // UpdateChecker reads in place of its default service.
        System.setProperty("update.url", Files.write(new File("target/update.txt").toPath(), version.getBytes()).toUri().toString());
    }

    /** Plays the lines ("wait" lets delayed tasks run); gives all that was printed. */
    private String play(String... lines) throws Exception {
        for (String line : lines) {
            if (line.equals("wait")) {
                // Background tasks run on their own threads, so only a pause lets their output
                // reach seen.
                Thread.sleep(400);
            } else {
                server.line(line);
            }
        }
        // The buffer grows over the whole test; callers compare its tail or cut off what they saw
        // before.
        return server.seen.toString();
    }

    private String config() throws Exception { return new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"); }

    /**
     * Flips the default flag by text so the rest of the file stays as written; it counts from the
     * next reload.
     */
    private void joinItemOn() throws Exception { Files.write(CONFIG.toPath(), config().replace("Join_Item: false", "Join_Item: true").getBytes("UTF-8")); }

    private CraftPlayer player(String name) { return server.player(name); }

    /**
     * Null once the client's window id no longer matches the player's container.
     */
    private Inventory window(String name) { return player(name).getHandle().openWindow() == null ? null : player(name).getHandle().openWindow().getBukkitView().getTopInventory(); }

    private String slots(Inventory inventory, int... slots) {
        String text = "";
        for (int slot : slots) {
            text += inventory.getItem(slot) + ";";
        }
        // Drops each § and the character after it, so colour codes never enter comparisons.
        return text.replaceAll("§.", "");
    }

    @Test
    void configDefaultsStayEditableAndGiveAdminsTheHead() throws Exception {
        for (String entry : new String[] {"# -----ValviRix-----\n", "Console_Item_Slot: 6", "Join_Item: false", "Set_Command: ac", "Setting-3:"}) {
            assertTrue(config().contains(entry), entry);
        }
        play("join Alice op");
        joinItemOn();
        // An op (second argument true) who is never added to the server's players; she only
        // receives the join event.
        CraftPlayer builder = new CraftPlayer("Carol", true);
        builder.metadata.add("building");
        play("reload");
        server.callEvent(new PlayerJoinEvent(builder));
        play("join Dave op", "join Bob");
        assertTrue(config().contains("Join_Item: true"));
        // Slot 6 per player: Alice, who joined while the flag was false, has none; Dave, an op
        // joining after the reload, has the Console head; Bob, no op, has none; Carol, an op with
        // building metadata, has none.
        assertEquals("null;1 SKULL_ITEM:3 'Console';null;null;", slots(player("Alice").getInventory(), 6) + slots(player("Dave").getInventory(), 6)
                + slots(player("Bob").getInventory(), 6) + slots(builder.getInventory(), 6));
    }

    @Test
    void reloadLeavesOneHeadAtTheConfiguredSlot() throws Exception {
        joinItemOn();
        play("reload", "join Alice op");
        Inventory inventory = player("Alice").getInventory();
        // Copies the head into slots 2 and 35 and empties 6; the expected string shows both copies
        // gone after the reload and one head back in 6.
        inventory.setItem(2, inventory.getItem(6));
        inventory.setItem(35, inventory.getItem(6));
        inventory.setItem(6, null);
        play("reload");
        assertEquals("null;null;1 SKULL_ITEM:3 'Console';", slots(inventory, 2, 35, 6));
    }

    @Test
    void acAndTheConsoleHeadOpenTheWindowForAdminsOnly() throws Exception {
        joinItemOn();
        // No CONSOLE < line means the console got no reply at all, not even a usage line.
        assertFalse(play("reload", "join Alice op", "join Bob", "Bob /ac", "console /ac", "Alice /ac").contains("CONSOLE <"));
        assertEquals(null, window("Bob"));
        // A 27-slot window titled AdminConsole, with eight of its slots compared.
        String gui = "AdminConsole 27 1 WATCH 'Set the Time';1 IRON_SWORD 'GOD SWORD';1 MAP 'Console';1 REDSTONE 'Update Checker';1 GLASS:4 'Vanish/UnVanish';"
                + "1 SKULL_ITEM:3 'Survival';1 SKULL_ITEM:3 'Creative';1 SKULL_ITEM:3 'Spectator';";
        // Each pass checks the window left open by the previous action, then closes it and opens
        // it again holding slot 6.
        for (String open : new String[] {"Alice use", "Alice click 6"}) {
            Inventory window = window("Alice");
            assertEquals(gui, player("Alice").getHandle().windowTitle.replaceAll("§.", "") + " " + window.getSize() + " " + slots(window, 0, 2, 4, 8, 18, 21, 22, 23));
            player("Alice").closeInventory();
            play("Alice hold 6", open);
        }
    }

    @Test
    void windowButtonsDoTheirWork() throws Exception {
        assertTrue(play("join Alice op", "join Bob", "Alice /ac", "Alice click 0", "Alice click 1", "Alice click 18").endsWith("day to night\nAlice < You are now in vanish!\n"));
        CraftPlayer alice = player("Alice");
        // Time 15000 after one click on slot 0, Bob's hidden list holds Alice while hers is empty,
        // and the pane still in slot 1 shows that click took nothing.
        assertEquals("15000 [Alice][] 1 STAINED_GLASS_PANE:4 '';", alice.getWorld().getTime() + " " + player("Bob").hidden + alice.hidden + " " + slots(window("Alice"), 1));
        play("Alice click 18", "Alice click 0");
        // The second clicks undo both: Alice is shown again and the time is 600.
        assertEquals("600 []", alice.getWorld().getTime() + " " + player("Bob").hidden);
        // Each entry is slot, space, expected mode; every head sets the mode and closes the
        // window.
        for (String mode : new String[] {"22 CREATIVE", "21 SURVIVAL", "23 SPECTATOR"}) {
            play("Alice /ac", "Alice click " + mode.substring(0, 2));
            assertEquals(mode.substring(3) + " null", alice.getGameMode() + " " + window("Alice"));
        }
        assertTrue(play("Alice /ac", "Alice click 8").endsWith("closed]\nAlice < Check if there is an update. (https://www.spigotmc.org/resources/admins-console.76998/)\n"));
        assertTrue(play("Alice /ac", "Alice click 2").endsWith("Alice < Use the power of God\n[INFO] LIGHTNING spawned at " + alice.getLocation() + "\n"));
        assertEquals("1 IRON_SWORD 'GOD SWORD';", slots(alice.getInventory(), 0));
    }

    @Test
    void godSwordKillsOnlyPlayers() throws Exception {
        // Neither a click on Bob before she holds the sword nor the sword used on a non-player
        // entity kills anyone.
        assertFalse(play("join Alice op", "join Bob", "Alice use Bob", "Alice /ac", "Alice click 2", "Alice use Zombie").contains("died"));
        player("Bob").setGameMode(GameMode.CREATIVE);
        // Bob dies even in creative, both he and the console are told, and his mode stays
        // creative.
        assertTrue(play("Alice use Bob").endsWith("Bob < Bob died\nCONSOLE < Bob died\n"));
        assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
    }

    @Test
    void newReloadGreetsEveryoneWhenAllowed() throws Exception {
        // Bob lacks the permission: after the message his usage line shows the executor returned
        // false.
        assertTrue(play("join Alice op", "join Bob", "Bob /new_reload").endsWith("Bob < dddddd\nBob < /new_reload\n"));
        player("Bob").setMaxHealth(10);
        // Alice's run greets both players with a message and a title; the console's run prints
        // nothing after its log line, and Bob's lowered max health is back to 20.
        assertTrue(play("Alice /new_reload", "console /new_reload").endsWith("Alice < test\nAlice < title Hello! / This is a test.\n"
                + "Bob < test\nBob < title Hello! / This is a test.\n[INFO] CONSOLE issued server command: /new_reload\n"));
        assertEquals(20, player("Bob").maxHealth);
    }

    @Test
    void theCommandAnvilRunsTheTypedLineFromTheConsole() throws Exception {
        play("join Alice op", "join Bob op", "Alice /ac", "Alice click 4", "Alice rename new_reload", "Alice click 1");
        // The Console button saved her level 0 in anvilListener.xplevel and raised it to 1; the
        // last check shows the 0 given back.
        assertEquals("Repairing 1 PAPER 'send a Command'; 1", player("Alice").getHandle().windowTitle + " " + slots(window("Alice"), 0) + " " + player("Alice").getLevel());
        InventoryClickEvent byBob = new InventoryClickEvent(player("Bob"), window("Alice"), 2, window("Alice").getItem(2));
        server.callEvent(byBob);
        // Bob has no entry in xplevel, so his click on the same result slot goes through.
        assertFalse(byBob.isCancelled());
        assertTrue(play("Alice click 2").endsWith("Alice < [window closed]\n[INFO] CONSOLE issued server command: /new_reload\n"));
        assertEquals(0, player("Alice").getLevel());
    }

    @Test
    void updateCheckComparesTheServedVersion() throws Exception {
        // With 1.0 served, the check during start reports no update.
        assertTrue(play().contains("[AdminConsole] [Admin'sConsole] There is not a new update available.1.0\n"));
        serve("9.9");
        // Bob, already online when the reload serves 9.9, is told of the update.
        String seen = play("join Bob", "reload", "wait");
        assertTrue(seen.contains("[AdminConsole] [Admin'sConsole] There is a new update available.\nBob < [Admin'sConsole] A new update out now get here https://"));
        System.setProperty("update.url", "file:target/none.txt");
        // A missing file makes the fetch fail; only output after the earlier checks is kept.
        seen = play("reload", "wait", "join Alice op", "Alice /ac").substring(seen.length());
        // Two pieces means exactly one failure or update message, and the window still opens.
        assertEquals(2, seen.split("Cannot look for updates|A new update").length);
        assertTrue(window("Alice") != null);
    }
}
