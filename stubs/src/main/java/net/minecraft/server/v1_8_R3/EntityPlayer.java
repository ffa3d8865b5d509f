// Stand-in: Minecraft server 1.8.8 internal, only what BuildSystem reaches (stubs/README.md).
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public final PlayerConnection playerConnection;
    public int ping;

    public EntityPlayer(String name) {
        playerConnection = new PlayerConnection(name);
    }
}
