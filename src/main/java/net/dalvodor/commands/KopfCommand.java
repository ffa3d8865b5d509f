/*
 * Gives operators player heads. No argument prints usage, "openGUI" opens a skull inventory
 * through PlayerManager, and any other single argument adds a head with that name as skull owner
 * to the sender's inventory.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;
import net.dalvodor.utils.builder.ItemBuilder;
import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KopfCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze:");
                        player.sendMessage(Build.getInstance().getPrefix() + "§a/kopf <Spieler>");
                        player.sendMessage(Build.getInstance().getPrefix() + "§a/kopf openGUI");
                        return false;
                    case 1:
                        // Checked before the name case and case-insensitively, so an argument of
                        // openGUI in any casing always opens the inventory instead of giving a
                        // head.
                        if(strings[0].equalsIgnoreCase("openGUI")) {
                            new PlayerManager(player).openSkullsInventory();
                            return false;
                        }
                        if(Bukkit.getOfflinePlayer(strings[0]) != null) {
                            // The raw argument is used as the skull owner and in the message,
                            // without resolving it to a player's exact name; addItem returns items
                            // that do not fit, and they are discarded here.
                            player.getInventory().addItem(new ItemBuilder(Material.SKULL_ITEM).setData((short) 3).setSkullOwner(strings[0]).build());
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den Kopf von §a" + strings[0] + "§7 bekommen§8.");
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
