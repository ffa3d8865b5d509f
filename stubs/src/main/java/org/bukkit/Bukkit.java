// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(CraftServer.server.players.values());
    }

    // exact name first, else the shortest name that starts with it
    public static Player getPlayer(String name) {
        Player found = CraftServer.server.players.get(name.toLowerCase());
        for (Player player : getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Deprecated
    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = CraftServer.server.players.get(name.toLowerCase());
        // An unknown name gives a new CraftPlayer; Bukkit gives an offline player instead.
        return player != null ? player : new CraftPlayer(name);
    }

    public static World getWorld(String name) {
        return CraftServer.server.worlds.get(name.toLowerCase());
    }

    public static List<World> getWorlds() {
        return new ArrayList<>(CraftServer.server.worlds.values());
    }

    public static boolean unloadWorld(World world, boolean save) {
        // The save flag is ignored here.
        return CraftServer.server.unloadWorld(world);
    }

    public static int broadcastMessage(String message) {
        return CraftServer.server.broadcast(message);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped; in Bukkit it becomes the inventory's holder.
        return new CraftInventory(title, size);
    }

    public static List<Recipe> getRecipesFor(ItemStack result) {
        List<Recipe> recipes = new ArrayList<>();
        for (Recipe recipe : CraftServer.server.recipes) {
            if (recipe.getResult().getType() == result.getType()) {
                recipes.add(recipe);
            }
        }
        return recipes;
    }

    public static PluginManager getPluginManager() {
        return CraftServer.server;
    }

    public static BukkitScheduler getScheduler() {
        return CraftServer.server;
    }

    public static ScoreboardManager getScoreboardManager() {
        return CraftServer.server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
