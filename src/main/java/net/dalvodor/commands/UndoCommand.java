/*
 * Restores blocks for an operator by writing each stored material back to its location, taken from
 * the sender's entry in the shared undo map.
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

public class UndoCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        // Without an entry for this player, the "nothing to undo" message is sent
                        // instead.
                        if(!(Build.getInstance().getUndoMap().get(player) == null)) {
                            final LinkedHashMap<Location, Material> blocks = Build.getInstance().getUndoMap().get(player);
                            // Goes through locations in the LinkedHashMap's insertion order, and
                            // each gets its recorded material through a second lookup.
                            for(Location locations : blocks.keySet()) {
                                locations.getBlock().setType(blocks.get(locations));
                            }
                            // The entry stays in the map, so another /undo sets the same materials
                            // again.
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast etwas §arückgängig §7gemacht§8!");
                            return false;
                        }
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Du kannst nichts §crückgängig§7 machen§8!");
                        return false;

                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
