// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Location getSpawnLocation();

    void setTime(long time);

    long getTime();

    Block getBlockAt(int x, int y, int z);

    WorldType getWorldType();
}
