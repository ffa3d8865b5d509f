/*
 * Empties a player's inventory for operators: with no argument the sender's own, with one argument
 * an online player's by name. The sender is messaged, and so is the target when one is named.
 * Other argument counts and non-player senders get no reply.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        // The confirmation is sent before the clear; both happen in the same call,
                        // so the order has no visible effect.
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Dein Inventar wurde §ageleert§8.");
                        player.getInventory().clear();
                        return false;
                    case 1:
                        final Player target = Bukkit.getPlayer(strings[0]);
                        if(target != null) {
                            // If the target is the sender, both messages below reach the same
                            // player.
                            target.getInventory().clear();
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Das Inventar von §a" + target.getName() + "§7 wurde geleert§8.");
                            target.sendMessage(Build.getInstance().getPrefix() + "§7Dein Inventar wurde §ageleert§8.");
                            return false;
                        }
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Der Spieler wurde §cnicht §7gefunden§8.");
                        return false;
                }

            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
