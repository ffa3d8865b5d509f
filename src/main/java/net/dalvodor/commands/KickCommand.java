/*
 * Handles a kick command for operator players: the first argument names an online player, and the
 * remaining arguments are joined into a reason shown on that player's disconnect screen. The
 * outcome is reported back to the sender, and non-operators get the plugin's no-permission
 * message.
 */
package net.dalvodor.commands;

import java.util.Arrays;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        // Only players are handled; any other sender falls through to the final return without any
        // message.
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze: §b/kick <Spieler> <Grund>");
                        return false;
                    // A name given without a reason ends here with no message, so at least one
                    // reason word is needed before anyone is kicked.
                    case 1:
                        return false;
                    default:
                        // Bukkit.getPlayer looks up an online player by name and yields null when
                        // none matches.
                        final Player target = Bukkit.getPlayer(strings[0]);
                        // Every argument after the name is joined with single spaces, and each &
                        // becomes §, so colour codes in the reason take effect; for example "Steve
                        // spam &cnow" gives the reason "spam §cnow".
                        final String reason = String.join(" ", Arrays.copyOfRange(strings, 1, strings.length)).replaceAll("&", "§");
                        if(target != null) {
                            target.kickPlayer(Build.getInstance().getPrefix() + "§7Du wurdest gekickt§8.\n\n§7Grund §8» §c" + reason);
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den Spieler §a" + target.getName() + "§7 gekickt§8.");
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
