// Stand-in: Minecraft server 1.8.8 internal, only what BuildSystem reaches (stubs/README.md).
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    private final String name;
    private String actionBar;

    public PlayerConnection(String name) {
        this.name = name;
    }

    // prints what the client shows: a chat line, or the action bar (type 2) when it changes
    public void sendPacket(Packet packet) {
        PacketPlayOutChat chat = (PacketPlayOutChat) packet;
        String text = chat.a.getText();
        if (chat.b != 2) {
            System.out.println("[" + name + "] " + text);
        } else if (!text.equals(actionBar)) {
            System.out.println("[" + name + " actionbar] " + (actionBar = text));
        }
    }
}
