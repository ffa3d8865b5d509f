/*
 * Shows an operator player the first shaped recipe for the item in hand, printing its shape rows
 * and then the material behind each key letter. Other recipe kinds are skipped, with a no-recipe
 * message if none is shaped; an empty hand is refused first, and non-operators get the
 * no-permission text.
 */
package net.dalvodor.commands;

import java.util.Map;

import net.dalvodor.Build;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class RecipeCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            final Player player = (Player) commandSender;
            if(player.isOp()) {
                switch(strings.length) {
                    case 0:
                        final ItemStack item = player.getItemInHand();
                        // An empty hand can come back as null or as an AIR stack; both are refused
                        // before the lookup.
                        if(item == null || item.getType() == Material.AIR) {
                            player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast §ckein Item §7in der Hand§8.");
                            return false;
                        }
                        // Only the first shaped recipe is printed; a torch in hand, for instance,
                        // shows rows "C" and "S" with C » COAL and S » STICK.
                        for(Recipe recipe : Bukkit.getRecipesFor(item)) {
                            if(recipe instanceof ShapedRecipe) {
                                player.sendMessage(Build.getInstance().getPrefix() + "§7Rezept für §a" + item.getType() + "§8:");
                                // Spaces in a row are empty grid slots, drawn as dashes: the row
                                // "# " prints as "#-".
                                for(String row : ((ShapedRecipe) recipe).getShape()) {
                                    player.sendMessage(Build.getInstance().getPrefix() + "§b" + row.replace(' ', '-'));
                                }
                                for(Map.Entry<Character, ItemStack> ingredient : ((ShapedRecipe) recipe).getIngredientMap().entrySet()) {
                                    // A shape key with no ingredient maps to null and is left out.
                                    if(ingredient.getValue() != null) {
                                        player.sendMessage(Build.getInstance().getPrefix() + "§b" + ingredient.getKey() + " §8» §a" + ingredient.getValue().getType());
                                    }
                                }
                                return false;
                            }
                        }
                        // Also reached when the only recipes for the item are shapeless or furnace
                        // ones.
                        player.sendMessage(Build.getInstance().getPrefix() + "§7Für dieses Item gibt es §ckein Rezept§8.");
                        return false;
                }
            } else
                player.sendMessage(Build.getInstance().getNoPermission());
        }
        return false;
    }
}
