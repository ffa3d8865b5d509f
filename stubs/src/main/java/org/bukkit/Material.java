// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit;

/**
 * Only these materials exist here; Bukkit's enum covers every block and item.
 */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), LOG(17), GLASS(20), WOOL(35), TNT(46), TORCH(50),
    WORKBENCH(58), REDSTONE_TORCH_ON(76), HUGE_MUSHROOM_1(99), HUGE_MUSHROOM_2(100), BARRIER(166), COAL(263), STICK(280),
    SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
