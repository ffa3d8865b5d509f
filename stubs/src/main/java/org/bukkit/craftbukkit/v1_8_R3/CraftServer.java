// Stand-in for the Minecraft server (CraftBukkit 1.8.8), not a rebuild of it: it loads the jars in plugins/, runs
// 20 ticks a second and lets a person play them from the console, printing what a client would show (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements PluginManager, BukkitScheduler, ScoreboardManager {
    static final String HELP = "Console: join <name> [ping ms] | op <name> | stop | <name> /<command> [args] | <name> move <x> <y> <z> [world]"
            + " | <name> hand <slot 0-8> | <name> hand <MATERIAL> [data] | <name> place <x> <y> <z> | <name> break <x> <y> <z>"
            + " | <name> click <slot> | <name> state | <name> quit";
    public static CraftServer server;
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final Map<String, World> worlds = new LinkedHashMap<>();
    public final Set<String> ops = new HashSet<>();
    /**
     * Only these four shaped recipes exist, so getRecipesFor finds nothing for any other item; the
     * real server registers every vanilla recipe.
     */
    public final List<Recipe> recipes = Arrays.<Recipe>asList(
            new ShapedRecipe(new ItemStack(Material.TORCH, 4)).shape("C", "S").setIngredient('C', Material.COAL).setIngredient('S', Material.STICK),
            new ShapedRecipe(new ItemStack(Material.WORKBENCH)).shape("##", "##").setIngredient('#', Material.WOOD),
            new ShapedRecipe(new ItemStack(Material.STICK, 4)).shape("#", "#").setIngredient('#', Material.WOOD),
            new ShapedRecipe(new ItemStack(Material.WOOD, 4)).shape("#").setIngredient('#', Material.LOG));
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;
    private boolean running = true;

    public CraftServer() {
        server = this;
        createWorld("world", WorldType.NORMAL);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enable(JavaPluginLoader.loadPlugin(jar));
        }
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    input.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            input.add("stop");
        });
        console.setDaemon(true);
        console.start();
        System.out.println("[Server] Done. " + HELP);
        while (server.running) {
            long start = System.currentTimeMillis();
            for (String line; (line = input.poll()) != null; ) {
                server.handle(line);
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }

    public void enable(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void tick() {
        // A RuntimeException from one task skips the tasks after it for this tick; Bukkit's
        // scheduler catches each task's failure on its own.
        try {
            for (World world : worlds.values()) {
                world.setTime(world.getTime() + 1);
            }
            for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                if (task.getValue()[0] <= currentTick) {
                    task.getValue()[0] += task.getValue()[1];
                    task.getKey().run();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        currentTick++;
    }

    // one console line: a server command, or what a player does
    public void handle(String line) {
        String[] args = line.trim().split(" +");
        try {
            switch (args[0]) {
                case "":
                    return;
                case "help":
                    System.out.println("[Server] " + HELP);
                    return;
                case "join":
                    join(args[1]).getHandle().ping = args.length > 2 ? Integer.parseInt(args[2]) : 0;
                    return;
                case "op":
                    ops.add(args[1].toLowerCase());
                    System.out.println("[Server] Opped " + args[1]);
                    return;
                case "stop":
                    for (CraftPlayer player : new ArrayList<>(players.values())) {
                        quit(player);
                    }
                    for (JavaPlugin plugin : plugins) {
                        plugin.onDisable();
                    }
                    running = false;
                    return;
            }
            CraftPlayer player = Objects.requireNonNull(players.get(args[0].toLowerCase()), args[0] + " is not online");
            if (args[1].startsWith("/")) {
                command(player, line.substring(line.indexOf('/') + 1));
                return;
            }
            switch (args[1]) {
                case "quit":
                    quit(player);
                    return;
                case "move":
                    World world = args.length > 5 ? Objects.requireNonNull(Bukkit.getWorld(args[5]), "unknown world") : player.getWorld();
                    player.teleport(new Location(world, Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4])));
                    return;
                case "hand":
                    if (args[2].matches("[0-8]")) {
                        player.getInventory().heldSlot = Integer.parseInt(args[2]);
                    } else {
                        short data = args.length > 3 ? Short.parseShort(args[3]) : 0;
                        player.getInventory().setItem(player.getInventory().heldSlot, new ItemStack(Material.valueOf(args[2].toUpperCase()), 1, data));
                    }
                    ItemStack hand = player.getItemInHand();
                    System.out.println("[" + player.getName() + "] in hand: " + hand.getType() + ":" + hand.getDurability() + (hand.getItemMeta() == null ? "" : hand.getItemMeta()));
                    return;
                case "place":
                    place(player, block(player, args));
                    return;
                case "break":
                    Block block = block(player, args);
                    if (block.getType() == Material.AIR) {
                        throw new IllegalArgumentException("there is no block");
                    }
                    if (!callEvent(new BlockBreakEvent(block, player)).isCancelled()) {
                        block.setType(Material.AIR);
                    }
                    printBlock(player, block);
                    return;
                case "click":
                    // Only fires the event, always as a left-click pickup from a container slot;
                    // items never move even when no handler cancels, unlike the server, which
                    // applies the click.
                    callEvent(new InventoryClickEvent(Objects.requireNonNull(player.getOpenInventory(), "no inventory open"), InventoryType.SlotType.CONTAINER,
                            Integer.parseInt(args[2]), ClickType.LEFT, InventoryAction.PICKUP_ALL));
                    return;
                case "state":
                    player.printState();
                    return;
            }
            throw new IllegalArgumentException("unknown");
        } catch (RuntimeException e) {
            System.out.println("[Server] " + e.getMessage() + " (" + line + "). " + HELP);
        }
    }

    private Block block(CraftPlayer player, String[] args) {
        return player.getWorld().getBlockAt(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
    }

    // the block is set first and put back when a plug-in cancels the place
    private void place(CraftPlayer player, Block block) {
        ItemStack item = player.getItemInHand();
        if (item.getType() == Material.AIR || item.getType().getId() > 255) {
            throw new IllegalArgumentException("no block in hand");
        }
        Material oldType = block.getType();
        byte oldData = block.getData();
        block.setType(item.getType());
        block.setData((byte) item.getDurability());
        // Null is passed for the replaced block state and the block placed against, which the
        // server fills in; handlers reading them get null.
        if (callEvent(new BlockPlaceEvent(block, null, null, item, player, true)).isCancelled()) {
            block.setType(oldType);
            block.setData(oldData);
        }
        printBlock(player, block);
    }

    private void printBlock(CraftPlayer player, Block block) {
        Location location = block.getLocation();
        System.out.println("[" + player.getName() + "] block at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + ": " + block.getType() + ":" + block.getData());
    }

    private void command(CraftPlayer player, String commandLine) {
        String[] parts = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(parts[0]);
            if (command != null) {
                try {
                    command.execute(player, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                } catch (RuntimeException e) {
                    player.sendMessage("§cAn internal error occurred while attempting to perform this command");
                    e.printStackTrace();
                }
                return;
            }
        }
        player.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    public CraftPlayer join(String name) {
        if (players.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        CraftPlayer player = new CraftPlayer(name);
        players.put(name.toLowerCase(), player);
        String message = callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage();
        if (message != null) {
            broadcast(message);
        }
        return player;
    }

    public void quit(CraftPlayer player) {
        if (players.remove(player.getName().toLowerCase()) != null) {
            String message = callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game")).getQuitMessage();
            if (message != null) {
                broadcast(message);
            }
        }
    }

    public int broadcast(String message) {
        System.out.println("[broadcast] " + message);
        return players.size();
    }

    public World createWorld(String name, WorldType type) {
        return worlds.computeIfAbsent(name.toLowerCase(), key -> new CraftWorld(name, type));
    }

    // like the server: neither the main world nor one with players in it is unloaded
    public boolean unloadWorld(World world) {
        for (CraftPlayer player : players.values()) {
            if (player.getWorld() == world) {
                return false;
            }
        }
        return world != worlds.get("world") && worlds.values().remove(world);
    }

    /**
     * Handlers run in registration order, with EventPriority and ignoreCancelled ignored;
     * returning the event is an addition, as Bukkit's callEvent returns nothing.
     */
    public <T> T callEvent(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to its plug-in");
                    e.printStackTrace();
                }
            }
        }
        return event;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[]{listener, method});
            }
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // The returned id is the map size, so ids can repeat, and scheduling the same Runnable
        // again replaces its entry; Bukkit gives each task its own id.
        tasks.put(task, new long[]{currentTick + delay, period});
        return tasks.size();
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }
}
