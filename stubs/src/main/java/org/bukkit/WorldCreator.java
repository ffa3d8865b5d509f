// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class WorldCreator {
    private final String name;
    private WorldType type = WorldType.NORMAL;

    /**
     * Bukkit rejects a null name; this stub accepts it.
     */
    public WorldCreator(String name) {
        this.name = name;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }

    public World createWorld() {
        return CraftServer.server.createWorld(name, type);
    }
}
