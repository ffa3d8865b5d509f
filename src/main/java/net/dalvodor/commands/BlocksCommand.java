/*
 * For an operator player giving no arguments, opens PlayerManager's blocks inventory;
 * non-operators get the plugin's no-permission text, and console senders or calls with arguments
 * get no reply.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;
import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlocksCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                // Only the no-argument case is handled; any argument falls out of the switch to
                // the final false with no message.
                switch(strings.length) {
                    case 0:
                        new PlayerManager(player).openBlocksInventory();
                        return false;
                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
