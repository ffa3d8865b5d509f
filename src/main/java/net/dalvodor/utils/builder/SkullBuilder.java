/*
 * Makes a player-head item showing the skin at the given texture URL. It wraps the URL in a small
 * textures JSON, Base64-encodes it as the textures property of a profile with a random UUID, and
 * sets that profile into the skull meta by reflection before writing the meta back.
 */
package net.dalvodor.utils.builder;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullBuilder {

    public static ItemStack getSkull(String url) {
        // Data value 3 is the player-head form of SKULL_ITEM.
        final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
        final GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        final String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
        profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));

        // the server's skull meta keeps the profile in a private field
        try {
            final Field profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // On failure the skull is still returned, showing no custom skin.
            e.printStackTrace();
        }
        skull.setItemMeta(skullMeta);
        return skull;
    }
}
