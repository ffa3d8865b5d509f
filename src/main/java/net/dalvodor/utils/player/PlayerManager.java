/*
 * Wraps a single player for lobby setup, menu inventories and action-bar messages. All persistent
 * state lives in the shared plugin config under "players.<uuid>", and the rank cache lives in the
 * shared RankAPI. toLobby must run before anything that reads getPlayerRank, because it fills that
 * cache and creates the counter keys. Each menu method builds a fresh inventory, opens it and
 * returns this, so calls can be chained. The two texture-id lists are rebuilt for every new
 * instance.
 */
package net.dalvodor.utils.player;

import java.util.Arrays;
import java.util.List;

import net.dalvodor.Build;
import net.dalvodor.utils.SkullCategory;
import net.dalvodor.utils.builder.ItemBuilder;
import net.dalvodor.utils.builder.SkullBuilder;
import net.dalvodor.utils.rank.Rank;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class PlayerManager {

    /**
     * The only player every method here acts on.
     */
    private Player player;
    private List<String> animalSkullList;
    private List<String> decerationList;

    public PlayerManager(Player player) {
        this.player = player;

        // Each entry is a texture id that openSkullsInventory(ANIMALS) appends to the texture URL
        // prefix, giving one head per entry.
        this.animalSkullList = Arrays.asList(
                "f45c9a7d8414483509f1a1b5557b5ee7c01d759d4647d4d0bea77dae932a3eb1",
                "f5d778883ddb9e4837f26c01786f3df9cd4bc771b49975c61831627769137f53",
                "bab5530e3bd72be2d521ec12a6ab431a533a1c1775a642a6ef8a3cca3be8764f",
                "4dfc332ae3907c3cea595d6521a549a6f754dba5c57d338a36257e2810e08bef",
                "bad3dd801eba2679336e9497edce52b0751055f63d90c6074963741c2f2ab001",
                "1a371a06ea7858f89d27cc1055c317b23f105c9125bc516d3891aa4c835c299",
                "225dc0ef3b57e3f25044a45f6f3c5c40c94e05e762d958068c1615ca1b8716f9",
                "9d300eae1063d4d2e30558b17e53370cd6279f6c6e83ec26523c28dec391d064",
                "ec79d0d55cc7d06f1c2bcfdc56d809a20efcb857bf79267675e8ec2b8fd89c9a"
        );
        // Texture ids for the DECORATION category, used in the same way as the animal list.
        this.decerationList = Arrays.asList(
                "6d29a20eafa91f4ef21739ffe8cb7b9674b891d52dafcf38188075a41b2e61e8",
                "8f9da46d97461a1be10600cc546a9d4613e16cfb5719eeb39042e501836008ca",
                "7dc985a7a68c574f683c0b859521feb3fc3d2ffa05fa09db0bae44b8ac29b385",
                "bd9f18c9d85f92f72f864d67c1367e9a45dc10f371549c46a4d4dd9e4f13ff4",
                "5f93ed3f196876113b2e7460933493b81da91b8f34db3c5288a69eeb96de40fb",
                "81201b7fe60d9b8386320ef309e8669488957d64e4ad6aa7b6fd311f0e85bc57",
                "85ffb52332cbfcb5be53553d67c72643ba2bb517f7e89ded53d4a92b00cea73e"
        );
    }

    public PlayerManager toLobby() {

        // A player with no stored rank gets the default rank, which is also saved. Otherwise the
        // stored display name is mapped back to a Rank and cached.
        if (Build.getInstance().getConfig().get("players." + player.getUniqueId().toString() + ".rank") == null) {
            Build.getInstance().getRankAPI().setRank(player, Build.getInstance().getRankAPI().getRankByName("Zuschauer"));
        } else {
            Build.getInstance().getRankAPI().getPlayerRankMap().put(player, Build.getInstance().getRankAPI().getRankByName(Build.getInstance().getConfig().getString("players." + player.getUniqueId().toString() + ".rank")));
        }

        // Missing counters are set to 0 so both keys exist in the saved file. Existing values are
        // left alone.
        if (Build.getInstance().getConfig().get("players." + player.getUniqueId().toString() + ".placedblocks") == null) {
            Build.getInstance().getConfig().set("players." + player.getUniqueId().toString() + ".placedblocks", 0);
        }
        if (Build.getInstance().getConfig().get("players." + player.getUniqueId().toString() + ".brockenblocks") == null) {
            Build.getInstance().getConfig().set("players." + player.getUniqueId().toString() + ".brockenblocks", 0);
        }

        // Saves once after the possible counter writes; setRank has already saved on its own.
        Build.getInstance().saveConfig();

        player.setGameMode(GameMode.CREATIVE);
        player.setLevel(0);
        player.setExp(0);
        player.setAllowFlight(true);
        player.setFoodLevel(50);

        // Fifteen blank lines push earlier chat up and out of view before the welcome text.
        for (int i = 0; i < 15; i++) {
            player.sendMessage(" ");
        }

        player.sendMessage(Build.getInstance().getPrefix() + "§7Du hast den §aBauServer §7betreten§8.");
        player.sendMessage("");
        player.sendMessage(Build.getInstance().getPrefix() + "§7Aktuelle Welt §8» §b" + player.getWorld().getName());
        // This depends on the rank cached at the top of this method.
        player.sendMessage(Build.getInstance().getPrefix() + "§7Aktueller Rang §8» §b" + getPlayerRank().getDisplayname());


        Scoreboard scoreboard = Build.getInstance().getScoreboard();

        // Each pass adds the player to the same team and sets the same display name, so the result
        // equals a single pass; with no registered ranks nothing happens. A team named by the
        // rank's tablist value must already be registered on the shared scoreboard.
        for (Rank ranks : Build.getInstance().getRankAPI().getRanks()) {
            String team = Build.getInstance().getRankAPI().getRankByPlayer(player).getTablist();
            scoreboard.getTeam(team).addPlayer(player);
            player.setDisplayName(getPlayerRank().getDesign() + player.getName());
        }

        // Every online player is given the shared scoreboard again, so each of them sees the
        // updated team membership.
        for (Player players : Bukkit.getOnlinePlayers()) {
            players.setScoreboard(Build.getInstance().getScoreboard());
        }

        return this;
    }

    public PlayerManager openWorldListInventory() {
        // Four rows of nine gives 36 slots, one grass item per loaded world. addItem leaves out
        // any items that no longer fit.
        Inventory inventory = Bukkit.createInventory(null, 4 * 9, "§bWorlds");

        for (World world : Bukkit.getWorlds()) {
            inventory.addItem(new ItemBuilder(Material.GRASS).setDisplayName("§e" + world.getName()).addLoreLine("§7Klicke zum teleportieren§8.").build());
        }

        player.openInventory(inventory);
        return this;
    }

    public PlayerManager openSkullsInventory() {
        // A single row: slot 0 opens decorations and slot 1 opens animals, each icon reusing a
        // texture id from the matching list.
        Inventory inventory = Bukkit.createInventory(null, 9, "§bKöpfe");

        inventory.setItem(0, new ItemBuilder(SkullBuilder.getSkull("http://textures.minecraft.net/texture/5f93ed3f196876113b2e7460933493b81da91b8f34db3c5288a69eeb96de40fb")).setDisplayName("§8» §aDekeration").build());
        inventory.setItem(1, new ItemBuilder(SkullBuilder.getSkull("http://textures.minecraft.net/texture/f45c9a7d8414483509f1a1b5557b5ee7c01d759d4647d4d0bea77dae932a3eb1")).setDisplayName("§8» §aTiere").build());

        player.openInventory(inventory);
        return this;
    }

    public PlayerManager openSkullsInventory(SkullCategory skullCategory) {
        // The extra colour code makes this title differ from the overview's as a string while it
        // renders in the same colour. Two rows hold up to 18 heads.
        Inventory inventory = Bukkit.createInventory(null, 2 * 9, "§d§bKöpfe");

        // PLANTS, BLOCKS and NUMBERS have no case, so they open an empty inventory.
        switch (skullCategory) {
            case ANIMALS:
                for (String skulls : animalSkullList) {
                    inventory.addItem(new ItemBuilder(SkullBuilder.getSkull("http://textures.minecraft.net/texture/" + skulls)).build());
                }
                break;
            case DECORATION:
                for (String skulls : decerationList) {
                    inventory.addItem(new ItemBuilder(SkullBuilder.getSkull("http://textures.minecraft.net/texture/" + skulls)).build());
                }
                break;
        }

        player.openInventory(inventory);
        return this;
    }
    public PlayerManager openBlocksInventory() {
        Inventory inventory = Bukkit.createInventory(null, 2 * 9, "§bSpezial Blöcke");

        // Data values 0 to 3 pick the four log variants named here. The eight items fit in the 18
        // slots.
        inventory.addItem(new ItemBuilder(Material.LOG).setDisplayName("§fGanzseitiges Eichenholz").setData((short) 0).build());
        inventory.addItem(new ItemBuilder(Material.LOG).setDisplayName("§fGanzseitiges Fichtenholz").setData((short) 1).build());
        inventory.addItem(new ItemBuilder(Material.LOG).setDisplayName("§fGanzseitiges Birkenholz").setData((short) 2).build());
        inventory.addItem(new ItemBuilder(Material.LOG).setDisplayName("§fGanzseitiges Tropenholz").setData((short) 3).build());

        inventory.addItem(new ItemBuilder(Material.HUGE_MUSHROOM_1).setDisplayName("§fMushromblock").build());
        inventory.addItem(new ItemBuilder(Material.HUGE_MUSHROOM_2).setDisplayName("§fRoter Mushromblock").build());

        inventory.addItem(new ItemBuilder(Material.BARRIER).build());
        inventory.addItem(new ItemBuilder(Material.REDSTONE_TORCH_ON).setDisplayName("§fBrennende Redstonefakel").build());

        player.openInventory(inventory);

        return this;
    }

    /**
     * The message goes into the JSON string literal without escaping, so it must not contain a
     * double quote or a backslash. "&" codes are turned into "§" first.
     */
    public PlayerManager sendActionbar(String message) {

        // chat packet with type 2 is shown above the hotbar
        PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("&", "§") + "\"}"), (byte)2);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);

        return this;
    }


    /**
     * Returns null until this player's rank has been cached.
     */
    public Rank getPlayerRank() {
        return Build.getInstance().getRankAPI().getRankByPlayer(player);
    }

}
