/*
 * Lets an operator toggle build permission: with no argument the sender's own entry in the shared
 * building-player set is flipped, with one argument the named online player's entry is, and each
 * outcome is reported to the sender. Non-player senders get no reply, non-operators get the
 * no-permission text, and any other argument count ends without a message.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                // Two or more arguments match no case and fall through to the final return.
                switch(strings.length) {
                    case 0:
                        // Toggle: a player who is present is removed and the method returns;
                        // otherwise the add below runs.
                        if(Build.getInstance().getBuildingPlayers().contains(player)) {
                            Build.getInstance().getBuildingPlayers().remove(player);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den §aBaumodus §7verlassen§8.");
                            return false;
                        }
                        Build.getInstance().getBuildingPlayers().add(player);
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den §aBaumodus §7betreten§8.");
                        return false;
                    case 1:
                        // Null when no online player matches the argument, which leads to the
                        // not-found message.
                        final Player target = Bukkit.getPlayer(strings[0]);
                        if(target != null) {
                            if(Build.getInstance().getBuildingPlayers().contains(target)) {
                                Build.getInstance().getBuildingPlayers().remove(target);
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Der Spieler §a" + target.getName() + "§7 kann nun nicht mehr bauen§8.");
                                return false;
                            }
                            Build.getInstance().getBuildingPlayers().add(target);
                            // Only the sender is told; the target receives no message.
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Der Spieler §a" + target.getName() + "§7 kann nun bauen§8.");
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
