/*
 * Lists each block location in the box between a player's two stored positions, read from the
 * plugin's position maps. Every axis runs inclusively from the smaller to the larger block
 * coordinate, x outermost, so (0,0,0) and (1,2,0) give 2×3×1 = 6 locations, all in position1's
 * world.
 */
package net.dalvodor.utils.player;

import java.util.ArrayList;
import java.util.List;

import net.dalvodor.Build;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PositionHandler {

    public List<Location> getRegion(Player player) {
        final Location position1 = Build.getInstance().getPosition1Map().get(player);
        final Location position2 = Build.getInstance().getPosition2Map().get(player);
        final List<Location> region = new ArrayList<>();

        // Both positions must be set; a missing one throws NullPointerException here.
        for (int x = Math.min(position1.getBlockX(), position2.getBlockX()); x <= Math.max(position1.getBlockX(), position2.getBlockX()); x++) {
            for (int y = Math.min(position1.getBlockY(), position2.getBlockY()); y <= Math.max(position1.getBlockY(), position2.getBlockY()); y++) {
                for (int z = Math.min(position1.getBlockZ(), position2.getBlockZ()); z <= Math.max(position1.getBlockZ(), position2.getBlockZ()); z++) {
                    region.add(new Location(position1.getWorld(), x, y, z));
                }
            }
        }
        return region;
    }
}
