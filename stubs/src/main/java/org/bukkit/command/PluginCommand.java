// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // False sends no usage text, unlike Bukkit.
        return executor.onCommand(sender, this, commandLabel, args);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
