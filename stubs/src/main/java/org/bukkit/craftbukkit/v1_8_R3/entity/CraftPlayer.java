// Stand-in for CraftBukkit's player: a client at the stand-in server's console, printing what it is shown (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftPlayer implements Player {
    private final String name;
    private final EntityPlayer handle;
    private final CraftInventory inventory = new CraftInventory("container.inventory", 36);
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private int level;
    private float exp;
    private int foodLevel = 20;
    private String displayName;
    private Scoreboard scoreboard;
    private InventoryView view;

    public CraftPlayer(String name) {
        this.name = name;
        this.displayName = name;
        this.handle = new EntityPlayer(name);
        this.location = Bukkit.getWorlds().get(0).getSpawnLocation();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public String getName() {
        return name;
    }

    // as an offline-mode server makes it
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isOp() {
        return CraftServer.server.ops.contains(name.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        // Unlike CraftBukkit, which sends the message to the player's client as chat, the message
        // is only printed to standard output here.
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public void kickPlayer(String message) {
        System.out.println("[" + name + " kicked] " + message);
        CraftServer.server.quit(this);
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        // Always succeeds and fires no event here, unlike CraftBukkit, which first calls a
        // PlayerTeleportEvent that plug-ins may cancel, so that teleport returns false.
        this.location = location;
        System.out.println("[" + name + "] now in " + location.getWorld().getName() + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public CraftInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public InventoryView openInventory(final Inventory inventory) {
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }
        };
        ((CraftInventory) inventory).print(name + " opened");
        return view;
    }

    @Override
    public void closeInventory() {
        view = null;
        System.out.println("[" + name + "] inventory closed");
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    // the tab list shows the name behind the prefix of the player's team
    public void printState() {
        Team team = scoreboard == null ? null : scoreboard.getPlayerTeam(this);
        System.out.println("[" + name + " state] world " + getWorld().getName() + " (" + getWorld().getWorldType() + ", time " + getWorld().getTime() + ") at " + location.getX() + " " + location.getY() + " " + location.getZ()
                + ", " + gameMode + ", flight " + allowFlight + ", level " + level + ", exp " + exp + ", food " + foodLevel + ", op " + isOp());
        System.out.println("[" + name + " state] display name " + displayName + ", tab list " + (team == null ? "" : team.getPrefix()) + name + ", hand slot " + inventory.heldSlot);
        inventory.print(name);
    }
}
