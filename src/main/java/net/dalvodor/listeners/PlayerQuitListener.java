/*
 * Replaces the default quit message with a custom one showing the leaving player's name, which the
 * server then broadcasts.
 */
package net.dalvodor.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener
implements Listener {

    @EventHandler
    public void handle(PlayerQuitEvent event) {

        Player player = event.getPlayer();
        event.setQuitMessage("§8« §a" + player.getName() + "§7 hat den Server verlassen§8.");
    }
}
