/*
 * Handles block placement: players not in the building set have the placement cancelled, and
 * building players get a placed-block counter in the plugin config incremented and saved. For
 * building players it then logs TNT placements and, when the item in hand has one of four display
 * names, overwrites the placed block's data value.
 */
package net.dalvodor.listeners;

import java.util.logging.Level;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener
implements Listener {

    @EventHandler
    public void handle(BlockPlaceEvent event) {

        if (!Build.getInstance().getBuildingPlayers().contains(event.getPlayer())) {
            event.setCancelled(true);
        } else {
            // A missing path reads as 0, so a player's first placement stores 1 under their UUID.
            int count = Build.getInstance().getConfig().getInt("players." + event.getPlayer().getUniqueId().toString() + ".placedblocks");
            count++;
            Build.getInstance().getConfig().set("players." + event.getPlayer().getUniqueId().toString() + ".placedblocks", count);

            Build.getInstance().saveConfig();
            // These checks end the handler for an item without meta or without a display name, so
            // the TNT log below runs only when the item in hand has a display name.
            if (event.getPlayer().getItemInHand() == null)
                return;
            if (event.getPlayer().getItemInHand().getItemMeta() == null)
                return;
            if (event.getPlayer().getItemInHand().getItemMeta().getDisplayName() == null)
                return;
            if (event.getBlockPlaced().getType().equals(Material.TNT)) {
                Bukkit.getLogger().log(Level.INFO, event.getPlayer() + " | placed block: " + event.getBlockPlaced().getType() + ", " + event.getBlockPlaced().getLocation());
            }
            // Switching on a null String throws NullPointerException, which the display-name check
            // above prevents; names that match no case leave the block as placed.
            switch (event.getPlayer().getItemInHand().getItemMeta().getDisplayName()) {
                case "§fGanzseitiges Eichenholz": {
                    event.getBlockPlaced().setData((byte)12);
                    break;
                }
                case "§fGanzseitiges Fichtenholz": {
                    event.getBlockPlaced().setData((byte)13);
                    break;
                }
                case "§fGanzseitiges Birkenholz": {
                    event.getBlockPlaced().setData((byte)14);
                    break;
                }
                case "§fGanzseitiges Tropenholz": {
                    event.getBlockPlaced().setData((byte)15);
                    break;
                }
            }
        }
    }
}
