/*
 * Teleports an operator player to an online player named by the only argument. No arguments print
 * a usage hint, an unknown name a not-found message, and two or more arguments nothing;
 * non-operators get the no-permission text.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze: §b/teleport <Spieler>");
                        return false;
                    case 1:
                        // Bukkit.getPlayer looks only at online players and also takes a name
                        // prefix, so "Al" can find "Alex"; no match gives null.
                        final Player target = Bukkit.getPlayer(strings[0]);
                        if(target != null) {
                            // The sender lands at the target's current location, in the target's
                            // world.
                            player.teleport(target);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du wurdest zu §a" + target.getName() + "§7 teleportiert§8.");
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
