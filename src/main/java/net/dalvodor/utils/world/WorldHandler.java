/*
 * Creates or loads a Bukkit world with the given name and generator type.
 */
package net.dalvodor.utils.world;

import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

public class WorldHandler {

	public void createWorld(WorldType worldType, String name) {
	    WorldCreator worldCreator = new WorldCreator(name);
	    // Set the type before createWorld, which reads the creator's settings when called.
	    worldCreator.type(worldType);
	    worldCreator.createWorld();
	}
	
}
