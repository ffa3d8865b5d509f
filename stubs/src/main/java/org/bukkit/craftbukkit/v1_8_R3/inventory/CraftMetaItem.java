// Stand-in for CraftBukkit's item meta, CraftMetaItem and CraftMetaSkull in one (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements SkullMeta {
    private String displayName;
    private List<String> lore;
    private GameProfile profile;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean setOwner(String owner) {
        // Always succeeds here and keeps a profile even for a null name, unlike CraftBukkit, which
        // refuses names longer than 16 characters and clears the owner for null.
        profile = new GameProfile(null, owner);
        return true;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            return (CraftMetaItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    // what a client shows of the item: name, lore, head owner and skin URL
    @Override
    public String toString() {
        String text = (displayName == null ? "" : " name=" + displayName) + (lore == null ? "" : " lore=" + lore);
        if (profile != null) {
            text += profile.getName() == null ? "" : " owner=" + profile.getName();
            for (Property property : profile.getProperties().get("textures")) {
                String textures = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
                text += " texture=" + new JsonParser().parse(textures).getAsJsonObject().getAsJsonObject("textures").getAsJsonObject("SKIN").get("url").getAsString();
            }
        }
        return text;
    }
}
