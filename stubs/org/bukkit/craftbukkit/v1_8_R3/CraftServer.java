// Stand-in for the server: loads the plug-in as the server does, then plays the players' actions typed on standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R3.Container;
import net.minecraft.server.v1_8_R3.ContainerAnvil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
    public final World world = new World();
    public final StringBuffer seen = new StringBuffer();
    public final CommandSender console = new CommandSender() {
        @Override
        public String getName() { return "CONSOLE"; }

        @Override
        public void sendMessage(String message) { print("CONSOLE < " + message); }

        @Override
        public boolean hasPermission(String permission) { return true; }
    };
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public CraftServer() { Bukkit.setServer(this); }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.line(line);
        }
    }

    /** Loads and enables plugin.yml's main class; again on each reload, with listeners and executors dropped. */
    public void load() throws Exception {
        listeners.clear();
        commands.clear();
        Map<String, Object> description = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        String main = (String) description.get("main"), own = main.substring(0, main.indexOf('.') + 1);
        URL code = Class.forName(main, false, CraftServer.class.getClassLoader()).getProtectionDomain().getCodeSource().getLocation();
        // A new class loader for each load, as the server gives each: the plug-in's static state starts afresh.
        ClassLoader loader = new URLClassLoader(new URL[] {code}, CraftServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : name.startsWith(own) ? findClass(name) : super.loadClass(name, resolve);
                }
            }
        };
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"), (String) description.get("version"));
        plugin.onLoad();
        log("Enabling " + plugin.getName() + " v" + plugin.getVersion());
        plugin.onEnable();
    }

    /** One typed line: a player's action, or the server's own (join, console, reload). */
    public void line(String line) throws Exception {
        String[] words = line.trim().split(" +", 3);
        String verb = words.length > 1 ? words[1] : "", argument = words.length > 2 ? words[2] : null;
        CraftPlayer player = players.get(words[0]);
        Container window = player == null ? null : player.getHandle().openWindow();
        if (words[0].equals("reload")) {
            load();
        } else if (words[0].equals("join")) {
            players.put(verb, new CraftPlayer(verb, "op".equals(argument)));
            log(verb + " joined the game");
            callEvent(new PlayerJoinEvent(players.get(verb)));
        } else if (verb.startsWith("/") && (player != null || words[0].equals("console"))) {
            dispatchCommand(player != null ? player : console, line.substring(line.indexOf('/') + 1));
        } else if (player == null) {
            print("? " + line);
        } else if (verb.equals("hold")) {
            player.getInventory().held = Integer.parseInt(argument);
        } else if (verb.equals("use") && argument == null) {
            callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(player.getInventory().held)));
        } else if (verb.equals("use")) {
            callEvent(new PlayerInteractEntityEvent(player, players.containsKey(argument) ? players.get(argument) : new Entity()));
        } else if (verb.equals("click")) {
            click(player, window, Integer.parseInt(argument));
        } else if (verb.equals("rename") && window instanceof ContainerAnvil) {
            ((ContainerAnvil) window).rename(argument);
        } else if (verb.equals("show")) {
            Object unseenBy = players.values().stream().filter(other -> other.hidden.contains(player.getName())).map(CraftPlayer::getName).collect(Collectors.toList());
            player.sendMessage((window != null ? "window " + player.getHandle().windowTitle + ": " + window.getBukkitView().getTopInventory() + "; " : "")
                    + "inventory: " + player.getInventory() + "; held " + player.getInventory().held + "; level " + player.level + "; " + player.gameMode
                    + "; health " + player.health + "/" + player.maxHealth + "; time " + world.getTime() + "; unseen by " + unseenBy);
        }
    }

    /** A click in the open window's slot, or with no window, in the player's own inventory. */
    private void click(CraftPlayer player, Container window, int slot) {
        // Checked only on a click here; the server checks every tick and closes a window whose
        // container refuses the player.
        if (window != null && !window.a(player.getHandle())) {
            player.closeInventory();
            return;
        }
        Inventory clicked = window != null ? window.getBukkitView().getTopInventory() : player.getInventory();
        ItemStack item = clicked.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, clicked, slot, item);
        callEvent(event);
        if (event.isCancelled() || window == null || item == null || player.getHandle().openWindow() != window) {
            return;
        }
        // A click that goes through takes the window's item into the player's first free slot.
        for (int free = 0; free < 36; free++) {
            if (player.getInventory().getItem(free) == null) {
                player.getInventory().setItem(free, item);
                clicked.setItem(slot, null);
                break;
            }
        }
    }

    public void print(String text) {
        text = ChatColor.stripColor(text);
        System.out.println(text);
        seen.append(text).append('\n');
    }

    public void log(String text) { print("[INFO] " + text); }

    public CraftPlayer player(String name) { return players.get(name); }

    public Command getCommand(String name) { return commands.get(name); }

    /**
     * The live map view here; CraftBukkit returns an unmodifiable list.
     */
    public Collection<CraftPlayer> getOnlinePlayers() { return players.values(); }

    /** The plug-in manager and the scheduler: the stand-in server is its own. */
    public CraftServer getPluginManager() { return this; }

    public CraftServer getScheduler() { return this; }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Only public handlers are found here, in no set order, with no priority or
            // ignoreCancelled; Bukkit also finds private ones and sorts by priority.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        log("Could not pass event to " + listener + ": " + e.getCause());
                    }
                }
            }
        }
    }

    public void broadcastMessage(String message) {
        // Every player gets it here; CraftBukkit sends only to holders of bukkit.broadcast.user
        // and returns how many got it.
        for (CraftPlayer player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public void scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long ticks) {
        // One plain thread per task here, sleeping 50 ms a tick, so 0 ticks runs at once; Bukkit's
        // scheduler starts it from the server's tick loop on a thread pool.
        new Thread(() -> {
            try {
                Thread.sleep(ticks * 50);
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }).start();
    }

    // No ticks: runs now, on the main thread.
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long ticks) { task.run(); }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        log(sender.getName() + " issued server command: /" + commandLine);
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage());
        }
    }
}
