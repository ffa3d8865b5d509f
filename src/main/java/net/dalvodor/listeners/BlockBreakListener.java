/*
 * Cancels block breaking for players not in the plugin's building set; for building players it
 * increments a broken-block counter in the plugin config, keyed by player UUID, and saves the
 * config.
 */
package net.dalvodor.listeners;

import net.dalvodor.Build;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener
implements Listener {

    @EventHandler
    public void handle(BlockBreakEvent event) {

        if (!Build.getInstance().getBuildingPlayers().contains(event.getPlayer())) {
            event.setCancelled(true);
        } else {
            // getInt gives 0 for a missing path, so a player's first break stores 1.
            int count = Build.getInstance().getConfig().getInt("players." + event.getPlayer().getUniqueId().toString() + ".brockenblocks");
            count++;
            Build.getInstance().getConfig().set("players." + event.getPlayer().getUniqueId().toString() + ".brockenblocks", count);
            Build.getInstance().saveConfig();
        }
    }
}
