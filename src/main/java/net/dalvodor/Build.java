/*
 * Main plugin class of a Bukkit build server: when enabled it creates the shared services, the
 * per-player state collections and a separate scoreboard, then binds command executors, event
 * listeners and three ranks. Commands and listeners reach this state through the static
 * getInstance accessor and the getters, changing the returned collections directly; for example
 * /build toggles buildingPlayers, /position fills the position maps and /undo reads undoMap.
 * Everything is created in init, so the getters return null until onEnable has run.
 */
package net.dalvodor;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import net.dalvodor.commands.BlocksCommand;
import net.dalvodor.commands.BuildCommand;
import net.dalvodor.commands.ClearCommand;
import net.dalvodor.commands.DayCommand;
import net.dalvodor.commands.FlyCommand;
import net.dalvodor.commands.KickCommand;
import net.dalvodor.commands.KopfCommand;
import net.dalvodor.commands.NightCommand;
import net.dalvodor.commands.PingCommand;
import net.dalvodor.commands.PositionCommand;
import net.dalvodor.commands.RankCommand;
import net.dalvodor.commands.RecipeCommand;
import net.dalvodor.commands.SetCommand;
import net.dalvodor.commands.TeleportCommand;
import net.dalvodor.commands.UndoCommand;
import net.dalvodor.commands.WarpCommand;
import net.dalvodor.commands.WorldCommand;
import net.dalvodor.listeners.BlockBreakListener;
import net.dalvodor.listeners.BlockPlaceListener;
import net.dalvodor.listeners.InventoryClickListener;
import net.dalvodor.listeners.PlayerJoinListener;
import net.dalvodor.listeners.PlayerQuitListener;
import net.dalvodor.utils.RunTask;
import net.dalvodor.utils.player.PositionHandler;
import net.dalvodor.utils.rank.Rank;
import net.dalvodor.utils.rank.RankAPI;
import net.dalvodor.utils.warp.WarpHandler;
import net.dalvodor.utils.world.WorldHandler;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Build extends JavaPlugin {

    /**
     * Assigned as the first step of init, so getInstance returns null before the plugin is
     * enabled.
     */
    private static Build instance;
    /**
     * Created by the scoreboard manager as a new board rather than the server's main one;
     * registerRanks adds one team per rank to it.
     */
    private Scoreboard scoreboard;
    private RankAPI rankAPI;
    private WorldHandler worldHandler;
    private PositionHandler positionHandler;
    private WarpHandler warpHandler;
    private String prefix;
    private String noPermission;
    /**
     * A HashSet, so adding a player who is already present keeps a single entry; /build toggles
     * membership.
     */
    private Collection<Player> buildingPlayers;
    /**
     * For each player, the locations and materials that /undo sets back; the LinkedHashMap keeps
     * locations in the order they were put.
     */
    private HashMap<Player, LinkedHashMap<Location, Material>> undoMap;
    /**
     * Keyed by the player who ran /position 1; position2Map holds /position 2 the same way.
     */
    private HashMap<Player, Location> position1Map;
    private HashMap<Player, Location> position2Map;

    @Override
    public void onEnable() {
        // Bukkit calls onEnable when the plugin is enabled; all setup happens in init.
        init();
    }

    /*
     *
     * Plugin Initialisieren
     *
     */

    private void init() {
        instance = this;
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        worldHandler = new WorldHandler();
        rankAPI = new RankAPI();
        positionHandler = new PositionHandler();
        warpHandler = new WarpHandler();
        prefix = "§8» §aBauServer §8× ";
        // Built from prefix, so prefix must be assigned first.
        noPermission = prefix + "§cDu darfst das nicht§8.";
        buildingPlayers = new HashSet<>();
        undoMap = Maps.newHashMap();
        position1Map = Maps.newHashMap();
        position2Map = Maps.newHashMap();
        // Only constructed; the reference is not kept.
        new RunTask();
        saveConfig();
        registerCommands();
        registerListeners();
        // Runs last because it reads the rank API through getInstance, which needs instance and
        // rankAPI assigned above.
        registerRanks();
    }

    /*
     *
     * Listeners Registrieren
     *
     */

    private void registerListeners() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new PlayerJoinListener(), this);
        pluginManager.registerEvents(new PlayerQuitListener(), this);
        pluginManager.registerEvents(new InventoryClickListener(), this);
        pluginManager.registerEvents(new BlockPlaceListener(), this);
        pluginManager.registerEvents(new BlockBreakListener(), this);
    }

    /*
     *
     * Commands Registrieren
     *
     */

    private void registerCommands() {
        // getCommand returns null for a name not declared in the plugin description, so a missing
        // entry throws here and the remaining commands, listeners and ranks are not set up.
        getCommand("build").setExecutor(new BuildCommand());
        getCommand("teleport").setExecutor(new TeleportCommand());
        getCommand("day").setExecutor(new DayCommand());
        getCommand("night").setExecutor(new NightCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("rank").setExecutor(new RankCommand());
        getCommand("kick").setExecutor(new KickCommand());
        getCommand("world").setExecutor(new WorldCommand());
        getCommand("blocks").setExecutor(new BlocksCommand());
        getCommand("kopf").setExecutor(new KopfCommand());
        getCommand("ping").setExecutor(new PingCommand());
        getCommand("position").setExecutor(new PositionCommand());
        getCommand("set").setExecutor(new SetCommand());
        getCommand("undo").setExecutor(new UndoCommand());
        getCommand("warp").setExecutor(new WarpCommand());
        getCommand("clear").setExecutor(new ClearCommand());
        getCommand("recipe").setExecutor(new RecipeCommand());
    }

    /*
     *
     * Scoreboard Registrieren
     *
     */

    private void registerRanks() {
        // The third argument is what getTablist returns below and becomes the scoreboard team
        // name.
        rankAPI.createRank(new Rank("Builder", "§cBuild §8● §7", "001Admin", true));
        rankAPI.createRank(new Rank("Teamler", "§cTeam §8● §7", "002Team", true));
        rankAPI.createRank(new Rank("Zuschauer", "§7Z §8● §7", "003Zuschauer", false));
        for (Rank ranks : getInstance().getRankAPI().getRanks()) {
            // registerNewTeam throws if a team with that name already exists, so each rank's
            // tablist name has to be unique on this board.
            scoreboard.registerNewTeam(ranks.getTablist());
            // The team prefix shows the rank design in front of each member's name.
            scoreboard.getTeam(ranks.getTablist()).setPrefix(ranks.getDesign());
        }
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public WarpHandler getWarpHandler() {
        return warpHandler;
    }

    public RankAPI getRankAPI() {
        return rankAPI;
    }

    public WorldHandler getWorldHandler() {
        return worldHandler;
    }

    public PositionHandler getPositionHandler() {
        return positionHandler;
    }

    public String getNoPermission() {
        return noPermission;
    }

    public String getPrefix() {
        return prefix;
    }

    public Collection<Player> getBuildingPlayers() {
        return buildingPlayers;
    }

    public HashMap<Player, LinkedHashMap<Location, Material>> getUndoMap() {
        return undoMap;
    }

    public HashMap<Player, Location> getPosition1Map() {
        return position1Map;
    }

    public HashMap<Player, Location> getPosition2Map() {
        return position2Map;
    }

    public static Build getInstance() {
        return instance;
    }
}
