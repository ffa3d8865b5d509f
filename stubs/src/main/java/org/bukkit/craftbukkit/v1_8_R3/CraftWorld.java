// Stand-in for a Minecraft world: its name, type, time and the blocks set in it (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.block.Block;

public class CraftWorld implements World {
    private final String name;
    private final WorldType type;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private long time;

    public CraftWorld(String name, WorldType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public WorldType getWorldType() {
        return type;
    }

    @Override
    public Location getSpawnLocation() {
        // Spawn is fixed at 0, 64, 0 for every world, where a server world keeps its own spawn.
        return new Location(this, 0, 64, 0);
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public long getTime() {
        return time % 24000;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        // Each block starts as AIR whatever the world type, so no terrain exists, unlike a
        // generated server world.
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new CraftBlock(new Location(this, x, y, z)));
    }

    private static class CraftBlock implements Block {
        private final Location location;
        private Material type = Material.AIR;
        private byte data;

        CraftBlock(Location location) {
            this.location = location;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public Material getType() {
            return type;
        }

        // like the server, a new type starts with data 0, and no type (null) fails
        @Override
        public void setType(Material type) {
            this.type = java.util.Objects.requireNonNull(type, "type");
            this.data = 0;
        }

        @Override
        public void setData(byte data) {
            this.data = data;
        }

        @Override
        public byte getData() {
            return data;
        }
    }
}
