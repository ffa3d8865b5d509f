/*
 * Sets the sender's world to a fixed time of day and names it in chat, for operator players giving
 * no arguments. The public constructor picks 1000 ticks and "Tag"; subclasses pass their own time
 * and name through the protected constructor.
 */
package net.dalvodor.commands;

import net.dalvodor.Build;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {

    private final long time;
    private final String name;

    public DayCommand() {
        this(1000, "Tag");
    }

    protected DayCommand(long time, String name) {
        this.time = time;
        this.name = name;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        // Only the sender's current world changes, and the time is set outright,
                        // not added to the current time.
                        player.getWorld().setTime(time);
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Es ist nun §a" + name + "§8.");
                        return false;
                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
