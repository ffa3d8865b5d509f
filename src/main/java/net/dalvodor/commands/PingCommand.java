/*
 * Tells an operator player their own ping, read from the ping field of the server-side player
 * handle; non-operators get the no-permission text, and console senders or calls with arguments
 * get nothing.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        // The cast works only on the CraftBukkit v1_8_R3 player class; the value
                        // is shown as stored, in milliseconds.
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Dein Ping§8: §a" + ((CraftPlayer) player).getHandle().ping + "ms");
                        return false;
                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
