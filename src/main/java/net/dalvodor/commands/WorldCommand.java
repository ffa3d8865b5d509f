/*
 * Gives operators a /world command, choosing a branch by argument count: none prints usage, one
 * opens a world list inventory or prints the two accepted type names, two unloads a loaded world,
 * and three creates a world of a chosen type. Creation goes through the plugin's world handler and
 * the list through a PlayerManager built for the sender, while unloading calls Bukkit directly.
 * Players who are not operators get the plugin's no-permission message, and senders that are not
 * players get nothing.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;
import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender);

            // The op check wraps every subcommand, including the usage listing.
            if (player.isOp()) {
                switch (strings.length) {
                    case 0:
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Benutze:");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/world list");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/world listTypes");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/world create <name> <type>");
                        player.sendMessage(Build.getInstance().getPrefix() + "§b/world unload <name>");
                        break;
                    case 1:
                        if (strings[0].equalsIgnoreCase("list")) {
                            new PlayerManager(player).openWorldListInventory();
                        } else if (strings[0].equalsIgnoreCase("listTypes")) {
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Alle Welt typen:");
                            player.sendMessage(Build.getInstance().getPrefix() + "§bNORMAL");
                            player.sendMessage(Build.getInstance().getPrefix() + "§bFLACH");
                        }
                        break;
                    case 2:
                        if (strings[0].equalsIgnoreCase("unload")) {
                            // Bukkit.getWorld returns null for a name that is not loaded, which is
                            // the not-found branch below.
                            World world = Bukkit.getWorld(strings[1]);

                            if (world != null) {
                                // The second argument true asks Bukkit to save the world before
                                // unloading it.
                                Bukkit.unloadWorld(world, true);
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast die Welt §aentladen§8.");
                            } else {
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Die Welt konnte §cnicht §7gefunden werden§8.");
                            }
                        }
                        break;
                    // Only create uses three arguments; any other first word with three arguments
                    // sends nothing.
                    case 3:
                        if (strings[0].equalsIgnoreCase("create")) {
                            String name = strings[1];
                            String type = strings[2];

                            // The type is matched as an exact, case-sensitive string: NORMAL maps
                            // to WorldType.NORMAL and FLACH to WorldType.FLAT, while any other
                            // text, for example flach, matches no case and gets no reply.
                            switch (type) {
                                case "NORMAL":
                                    player.sendMessage(Build.getInstance().getPrefix() + "§7Die Welt wird §aerstellt§8...");
                                    // The first message goes out before createWorld runs and the
                                    // second only after it returns, so the player sees both in
                                    // that order.
                                    Build.getInstance().getWorldHandler().createWorld(WorldType.NORMAL, name);
                                    player.sendMessage(Build.getInstance().getPrefix() + "§7Die Welt wurde §aerstellt§8.");
                                    break;
                                case "FLACH":
                                    player.sendMessage(Build.getInstance().getPrefix() + "§7Die Welt wird §aerstellt§8.");
                                    Build.getInstance().getWorldHandler().createWorld(WorldType.FLAT, name);
                                    player.sendMessage(Build.getInstance().getPrefix() + "§7Die Welt wurde §aerstellt§8.");
                                    break;
                            }
                        }
                        break;
                }
            } else {
                player.sendMessage(Build.getInstance().getNoPermission());
            }
        }

        return false;
    }
}
