// Stand-in: Minecraft server 1.8.8 internal, only what BuildSystem reaches (stubs/README.md).
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            JsonElement element = new JsonParser().parse(json);
            // Only top-level text is kept; Minecraft also renders extra parts.
            String text = element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString();
            return () -> text;
        }
    }
}
