// Stand-in for CraftBukkit's inventories, a player's (with the slot in hand) and those plug-ins create (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] items;
    public int heldSlot;

    public CraftInventory(String title, int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    // each item goes to the first empty slot; what finds none is handed back
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Unlike Bukkit, which first tops up partial stacks of a similar item, no stacks are
            // merged here.
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                leftover.put(i, add[i]);
            } else {
                items[slot] = add[i];
            }
        }
        return leftover;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItemInHand() {
        return items[heldSlot] == null ? new ItemStack(Material.AIR) : items[heldSlot];
    }

    public void print(String who) {
        System.out.println("[" + who + "] inventory " + title + " (" + items.length + " slots)");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                System.out.println("  " + slot + ": " + items[slot].getType() + ":" + items[slot].getDurability() + " x" + items[slot].getAmount() + items[slot].getItemMeta());
            }
        }
    }
}
