/*
 * On join, removes the default join message, broadcasts a custom one naming the player to everyone
 * online, and sends the player to the lobby through a PlayerManager.
 */
package net.dalvodor.listeners;

import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener
implements Listener {

    @EventHandler
    public void handle(PlayerJoinEvent event) {

        Player player = event.getPlayer();
        PlayerManager playerManager = new PlayerManager(player);

        // Setting null removes the default message so it does not appear next to the broadcast.
        event.setJoinMessage(null);
        Bukkit.broadcastMessage("§8» §a" + player.getName() + "§7 hat den Server betreten§8.");
        playerManager.toLobby();
    }
}
