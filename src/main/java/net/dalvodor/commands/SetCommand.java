/*
 * Fills the sender's selected region with one block type, given by its numeric ID, and records
 * each block's previous type so it can be restored. Both positions must be present for that player
 * in the Build singleton's position maps. The region's locations come from the position handler,
 * and the previous types go into the shared undo map keyed by player.
 */
package net.dalvodor.commands;

import java.util.LinkedHashMap;

import net.dalvodor.Build;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze: §b/set <ID>");
                        return false;
                    case 1:
                        // Both corners must be set; otherwise control falls through to the hint
                        // pointing at /pos.
                        if(Build.getInstance().getPosition1Map().get(player) != null && Build.getInstance().getPosition2Map().get(player) != null) {
                            // Insertion order is kept, so the locations are listed in the order
                            // the region yields them.
                            final LinkedHashMap<Location, Material> undoMap = new LinkedHashMap<>();
                            try {
                                // A non-numeric ID makes parseInt throw NumberFormatException, and
                                // an unknown numeric ID makes getMaterial return null. That null
                                // is turned into the same exception, so both cases share one error
                                // message.
                                final Material material = Material.getMaterial(Integer.parseInt(strings[0]));
                                if(material == null) throw new NumberFormatException(strings[0]);
                                for(Location locations : Build.getInstance().getPositionHandler().getRegion(player)) {
                                    // The old type is captured before the block changes; swapping
                                    // these two lines would record the new material instead.
                                    undoMap.put(locations, locations.getBlock().getType());
                                    locations.getBlock().setType(material);
                                }
                                // The undo entry is stored only after the loop completes, and it
                                // replaces any earlier entry for this player.
                                Build.getInstance().getUndoMap().put(player, undoMap);
                                // The reported count is the size of a second getRegion call for
                                // the same player.
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Es wurden §a" + Build.getInstance().getPositionHandler().getRegion(player).size() + "§7 Blöcke verändert§8!");
                                return false;
                            } catch(NumberFormatException e) {
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Die §aID §7konnte nicht gefunden werden§8.");
                                return false;
                            }

                        }
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Setze zuerst die §cPositionen §7mit §b/pos <1/2> §8!");
                        return false;

                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
