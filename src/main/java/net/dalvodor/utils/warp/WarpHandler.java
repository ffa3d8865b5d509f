/*
 * Stores named teleport points in a YAML file, with a "warps" list of names and a "warp.<name>"
 * entry holding each Location. The file is read once at construction, and each create or delete
 * updates both the list and the config before saving.
 */
package net.dalvodor.utils.warp;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpHandler {

	private final File file = new File("plugins/BuildSystem/warps.yml");
    private final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

    private List<String> warps;
    
    public WarpHandler(){
    	
    	// On first run, an empty list is stored and saved so that the key exists from then on.
    	if (config.get("warps") == null) {
            this.warps = Lists.newArrayList();
            config.set("warps", warps);
            saveConfig();
        } else {
            this.warps = config.getStringList("warps");
        }
    }

    public void teleport(Player player, String warpName) {
        // A name with no stored entry makes config.get return null here.
        player.teleport((Location) config.get("warp." + warpName));
    }

    public void createWarp(String name, Location location){
    	// The contains check keeps names unique, so recreating a warp only overwrites its
    	// location.
    	if (!warps.contains(name)) warps.add(name);
    	config.set("warps", warps);
    	config.set("warp." + name, location);
        saveConfig();
    }
    
    public void deleteWarp(String name){
    	warps.remove(name);
    	config.set("warps", warps);
        // Setting a key to null removes it from the configuration.
        config.set("warp." + name, null);
        saveConfig();
    }
    
    public void saveConfig(){
    	try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public List<String> getWarps() {
        // Returns the same list object the handler edits, not a copy.
        return warps;
    }

}
