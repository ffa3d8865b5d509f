/*
 * Handles the /warp command for players, choosing a branch by argument count: none prints usage,
 * one either lists every warp name or teleports to a named warp, and two creates a warp at the
 * player's current location or deletes one. Storing warps and teleporting are left to the warp
 * handler reached through Build.getInstance(), and every reply starts with the plugin's prefix.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        // Only players are handled because set and teleport need the sender's location; console
        // senders get no reply and fall through to the return.
        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender);

            // Argument counts other than 0, 1 or 2 match no case and produce no message.
            switch (strings.length) {
                case 0:
                    player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze§8:");
                    player.sendMessage(Build.getInstance().getPrefix() + "§b/warp set <name>");
                    player.sendMessage(Build.getInstance().getPrefix() + "§b/warp remove <name>");
                    player.sendMessage(Build.getInstance().getPrefix() + "§b/warp list");
                    player.sendMessage(Build.getInstance().getPrefix() + "§b/warp <name>");
                    break;
                case 1:
                    // This check runs before the warp lookup, so the word list in any letter case
                    // always prints the list instead of teleporting.
                    if (strings[0].equalsIgnoreCase("list")) {
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Alle Warps§8:");

                        for (String warp : Build.getInstance().getWarpHandler().getWarps()) {
                            player.sendMessage(Build.getInstance().getPrefix() + "§8- §b" + warp);
                        }
                    } else {
                        String warp = strings[0];

                        // The lookup uses contains on the handler's warp collection, so unlike the
                        // subcommand words it is case-sensitive, and teleport is only called with
                        // a name already known.
                        if (Build.getInstance().getWarpHandler().getWarps().contains(warp)) {
                            Build.getInstance().getWarpHandler().teleport(player, warp);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du wurdest §ateleportiert§8.");
                        } else {
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Der Warp konnte §cnicht §7gefunden werden§8.");
                        }
                    }
                    break;
                case 2:
                    if (strings[0].equalsIgnoreCase("set")) {
                        // No existence check comes before set, so an already used name is passed
                        // to createWarp as well.
                        Build.getInstance().getWarpHandler().createWarp(strings[1],player.getLocation());
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den Warp §a" + strings[1] + "§7 erstellt§8.");
                    } else if (strings[0].equalsIgnoreCase("remove")) {

                        // Only remove checks that the name exists; any other first word with two
                        // arguments matches neither branch and sends nothing.
                        if (Build.getInstance().getWarpHandler().getWarps().contains(strings[1])) {
                            Build.getInstance().getWarpHandler().deleteWarp(strings[1]);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den Warp §a" + strings[1] + "§7 gelöscht§8.");
                        } else {
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Der Warp konnte §cnicht §7gefunden werden§8.");
                        }
                    }
                    break;
            }
        }

        return false;
    }
}
