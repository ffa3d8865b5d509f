// Stand-in: Minecraft server 1.8.8 internal, only what BuildSystem reaches (stubs/README.md).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent a;
    final byte b;

    public PacketPlayOutChat(IChatBaseComponent a, byte b) {
        this.a = a;
        this.b = b;
    }
}
