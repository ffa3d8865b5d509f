/*
 * Lets operator players list the known ranks and assign one to an online player through the rank
 * API, which is reached through the Build singleton. The argument count picks the subcommand: none
 * shows usage, one accepts "list", and three accept "set <player> <rank>". Any other count, or an
 * unknown first word, returns without a message, as does a sender that is not a player.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;
import net.dalvodor.utils.rank.Rank;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RankCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze:");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/rank list");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/rank set <player> <rank>");
                        return false;
                    case 1:
                        // The first word is compared ignoring case, so "LIST" works as well; any
                        // other single word returns silently.
                        if(strings[0].equalsIgnoreCase("list")) {
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Alle Ränge:");
                            // Each rank's display name is sent on its own line, in the order
                            // getRanks returns them.
                            for(Rank ranks : Build.getInstance().getRankAPI().getRanks()) {
                                player.sendMessage(Build.getInstance().getPrefix() + "§b" + ranks.getDisplayname());
                            }
                        }
                        return false;
                    case 3:
                        if(strings[0].equalsIgnoreCase("set")) {
                            final Player target = Bukkit.getPlayer(strings[1]);
                            // The rank is looked up before the player is checked, but it is only
                            // used once the target is found, so an unknown player is reported
                            // ahead of an unknown rank.
                            final Rank rank = Build.getInstance().getRankAPI().getRankByName(strings[2]);
                            if(target != null) {
                                if(rank != null) {
                                    // After setRank the target is kicked with a notice about the
                                    // new rank, and the sender's confirmation then reads the
                                    // target's name and the rank's display name.
                                    Build.getInstance().getRankAPI().setRank(target, rank);
                                    target.kickPlayer(Build.getInstance().getPrefix() + "\n§7Du hast ein neuen §aRang §7erhalten§8!");
                                    player.sendMessage(Build.getInstance().getPrefix() + "§7Der Spieler §a" + target.getName() + "§7 hat nun den Rang §b" + rank.getDisplayname());
                                    return false;
                                }
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Der Rang wurde §cnicht §7gefunden§8.");
                                return false;
                            }
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Der Spieler wurde §cnicht §7gefunden§8.");
                            return false;
                        }
                        return false;

                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
