/*
 * Builds an ItemStack through chained calls: the constructor fetches the meta once, each setter
 * edits it (setData edits the stack's durability) and returns the builder, and build writes the
 * meta back and returns the stack, so meta edits show only after build.
 */
package net.dalvodor.utils.builder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

    private ItemStack itemStack;
    private ItemMeta itemMeta;

    public ItemBuilder(Material material) {
        this(new ItemStack(material));
    }

    public ItemBuilder(ItemStack itemStack) {
        this.itemStack = itemStack;
        this.itemMeta = itemStack.getItemMeta();
    }

    public ItemBuilder setData(short data) {
        itemStack.setDurability(data);
        return this;
    }

    /**
     * Only for skull items; any other meta makes the cast throw ClassCastException.
     */
    public ItemBuilder setSkullOwner(String owner) {
        ((SkullMeta) itemMeta).setOwner(owner);
        return this;
    }

    public ItemBuilder setDisplayName(String displayName) {
        itemMeta.setDisplayName(displayName);
        return this;
    }

    public ItemBuilder addLoreLine(String line) {
        // getLore is null until the item has lore, so the first line starts a new list.
        final List<String> lore = itemMeta.getLore() == null ? new ArrayList<String>() : itemMeta.getLore();
        lore.add(line);
        itemMeta.setLore(lore);
        return this;
    }

    public ItemStack build() {
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
