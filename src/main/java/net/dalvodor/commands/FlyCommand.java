/*
 * Toggles an operator player's permission to fly by reading the allow-flight flag and writing its
 * opposite, then reports the new state in chat; non-operators get the no-permission text, and
 * console senders or calls with arguments get nothing.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        if(player.getAllowFlight()) {
                            // Removing the permission also makes Bukkit end a flight already in
                            // progress.
                            player.setAllowFlight(false);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du kannst nun §cnicht mehr §7fliegen§8.");
                            // This early return keeps the enable branch below from undoing the
                            // change.
                            return false;
                        }
                        player.setAllowFlight(true);
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Du kannst nun §afliegen§8.");
                        return false;
                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
