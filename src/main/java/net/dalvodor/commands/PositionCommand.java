/*
 * Records selection corners for operators: /position 1 or /position 2 stores the sender's current
 * location in the matching shared map in the plugin, replacing any earlier entry for that player.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PositionCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze: §b/position <1/2>");
                        return false;
                    case 1:
                        // Compared as text, so only exactly "1" or "2" count; "01" or "3" falls
                        // through to return without a message.
                        if(strings[0].equalsIgnoreCase("1")) {
                            Build.getInstance().getPosition1Map().put(player, player.getLocation());
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast §aPosition 1§7 gesetzt§8.");
                            return false;
                        }
                        if(strings[0].equalsIgnoreCase("2")) {
                            Build.getInstance().getPosition2Map().put(player, player.getLocation());
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast §aPosition 2§7 gesetzt§8.");
                            return false;
                        }
                        // Reached for any other single argument; two or more arguments skip the
                        // switch entirely.
                        return false;

                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
