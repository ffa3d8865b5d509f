/*
 * Routes clicks in the plugin's menus by comparing the clicked inventory's title, ignoring letter
 * case. A click in the worlds menu teleports an operator to the spawn of the world named by the
 * item, a click in the special-blocks menu gives an operator the clicked item, and a click in the
 * heads menu opens a category inventory through PlayerManager. All three menus cancel the click,
 * and clicks in any other inventory are left alone.
 */
package net.dalvodor.listeners;

import net.dalvodor.Build;
import net.dalvodor.utils.SkullCategory;
import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

    @EventHandler
    public void handle(InventoryClickEvent event) {
        // These guards return on clicks outside an inventory, on untitled inventories and on empty
        // slots, so the title and item meta reads below have values to work on.
        if (event.getClickedInventory() == null)
            return;
        if (event.getClickedInventory().getTitle() == null)
            return;
        if (event.getCurrentItem() == null)
            return;
        if (event.getCurrentItem().getType() == null)
            return;
        if (event.getCurrentItem().getItemMeta() == null)
            return;

        Player player = ((Player) event.getWhoClicked());
        PlayerManager playerManager = new PlayerManager(player);

        if (event.getClickedInventory().getTitle().equalsIgnoreCase("§bWorlds")) {
            // The click is cancelled before the op check, so players who are not operators can
            // neither move items nor teleport.
            event.setCancelled(true);

            if (event.getWhoClicked().isOp()) {
                // The world name is the display name with every §e colour code removed, for
                // example §eworld becomes world, while the chat message still shows the full
                // display name.
                event.getWhoClicked().teleport(Bukkit.getWorld(event.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§e", "")).getSpawnLocation());
                event.getWhoClicked().closeInventory();
                event.getWhoClicked().sendMessage(Build.getInstance().getPrefix() + "§7Du wurdest zu der Welt §a" + event.getCurrentItem().getItemMeta().getDisplayName() + "§7 teleportiert§8.");
            }
        } else if (event.getClickedInventory().getTitle().equalsIgnoreCase("§bSpezial Blöcke")) {
            event.setCancelled(true);

            if (player.isOp()) {
                // Only operators get the clicked item, whereas the heads menu below opens
                // categories for every player.
                player.getInventory().addItem(event.getCurrentItem());

                player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den §aSpezial-Block§7 bekommen§8.");
            }
        } else if (event.getClickedInventory().getTitle().equalsIgnoreCase("§bKöpfe")) {
            event.setCancelled(true);

            // Category items are matched by their exact display name, including colour codes and
            // the » sign; any other item in this menu does nothing beyond the cancelled click.
            switch (event.getCurrentItem().getItemMeta().getDisplayName()) {
                case "§8» §aDekeration":
                    playerManager.openSkullsInventory(SkullCategory.DECORATION);
                    break;
                case "§8» §aTiere":
                    playerManager.openSkullsInventory(SkullCategory.ANIMALS);
                    break;
                case "§8» §aBlöcke":
                    playerManager.openSkullsInventory(SkullCategory.BLOCKS);
                    break;
                case "§8» §aPflanzen":
                    playerManager.openSkullsInventory(SkullCategory.PLANTS);
                    break;
                case "§8» §aBuchstaben und Zahlen":
                    playerManager.openSkullsInventory(SkullCategory.NUMBERS);
                    break;
            }
        }
    }
}
