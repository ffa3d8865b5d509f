package net.dalvodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test plays the plug-in at the stand-in server's console, loaded through plugin.yml as the server does.
class BuildTest {
    /**
     * Start of each plug-in chat line; assertions prepend it where a message must carry the
     * prefix.
     */
    private static final String PREFIX = "§8» §aBauServer §8× ";
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Taken when the instance is built, before start swaps System.out, so restore can put the real
     * stream back.
     */
    private final PrintStream console = System.out;
    /**
     * Replaced by each startServer call; the warp test restarts it mid-test.
     */
    private CraftServer server;

    @BeforeEach
    void start() throws Exception {
        // Files from an earlier test, such as config.yml and whatever the plug-in saved, would
        // otherwise carry over into this one.
        if (Files.exists(Paths.get("plugins"))) {
            try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
                // Reverse order lists children before their parents, e.g.
                // plugins/BuildSystem/config.yml before plugins/BuildSystem before plugins, since
                // a directory only deletes once empty.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Redirected before the server starts so start-up output is caught too; UTF-8 matches the
        // decoding in play, as messages carry § and umlauts.
        System.setOut(new PrintStream(output, true, "UTF-8"));
        startServer();
        // Alex joins with ping 42, which pingShowsTheLatency expects, and is made operator so the
        // op-only commands run.
        play("join Alex 42", "op Alex");
    }

    @AfterEach
    void restore() {
        // Without this, later tests and JUnit's own printing would keep writing into this
        // instance's buffer.
        System.setOut(console);
    }

    private void startServer() throws Exception {
        server = new CraftServer();
        // The plug-in is loaded from wherever Build's classes came from, so the test runs against
        // the freshly built classes.
        server.enable(JavaPluginLoader.loadPlugin(new File(Build.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
    }

    private String play(String... lines) throws Exception {
        // Reset first, so the returned text holds only what these lines printed, in the order they
        // were handled.
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    /**
     * Checks each line as a substring anywhere in the output; order and line boundaries are not
     * checked.
     */
    private static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), "missing: " + line + "\nin:\n" + output);
        }
    }

    private int counter(String player, String name) {
        // Counters live in the plug-in config under players.<uuid>.<name>; a missing one reads as
        // 0, and the player must be online for getPlayer to yield the UUID.
        return Build.getInstance().getConfig().getInt("players." + Bukkit.getPlayer(player).getUniqueId() + "." + name);
    }

    private Block block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z);
    }

    @Test
    void startRegistersEveryCommandOpOnlyButWarp() throws Exception {
        // Enabling writes the config file and sets up the rank teams, here checked through the
        // spectator team's prefix.
        assertTrue(new File("plugins/BuildSystem/config.yml").exists());
        assertEquals("§7Z §8● §7", Build.getInstance().getScoreboard().getTeam("003Zuschauer").getPrefix());
        play("join Bob");
        // Bob is not an operator, so each of these commands must answer with the no-permission
        // text.
        for (String command : new String[]{"build", "teleport", "day", "night", "fly", "rank", "kick", "world", "blocks", "kopf", "ping", "position", "pos", "set", "undo", "clear", "recipe"}) {
            assertShows(play("Bob /" + command), "[Bob] " + Build.getInstance().getNoPermission());
        }
        // /warp is the one exception: Bob gets its usage instead.
        assertShows(play("Bob /warp"), "[Bob] " + PREFIX + "§b/warp list");
    }

    @Test
    void buildModeToggles() throws Exception {
        assertShows(play("Alex /build"), "Du hast den §aBaumodus §7betreten");
        assertShows(play("Alex /build"), "Du hast den §aBaumodus §7verlassen");
        play("join Bob");
        // Toggling Bob twice shows both messages; Carl never joined, so that lookup fails.
        assertShows(play("Alex /build Bob", "Alex /build Bob", "Alex /build Carl"), "§aBob§7 kann nun bauen", "§aBob§7 kann nun nicht mehr bauen", "§cnicht §7gefunden");
    }

    @Test
    void placeIsCancelledOutsideBuildModeAndCountedInside() throws Exception {
        // Outside build mode the place is cancelled and the block stays AIR; inside it the block
        // is set and counted once.
        play("Alex hand stone", "Alex place 1 64 1");
        assertEquals(Material.AIR, block(1, 64, 1).getType());
        play("Alex /build", "Alex place 1 64 1");
        assertEquals(Material.STONE, block(1, 64, 1).getType());
        assertEquals(1, counter("Alex", "placedblocks"));
    }

    @Test
    void fullBarkLogsFromTheBlocksMenu() throws Exception {
        assertShows(play("Alex /blocks"), "inventory §bSpezial Blöcke", "3: LOG:3 x1 name=§fGanzseitiges Tropenholz", "6: BARRIER:0", "7: REDSTONE_TORCH_ON:0");
        // Slot 2 of the menu hands over a special block.
        assertShows(play("Alex click 2"), "Du hast den §aSpezial-Block§7 bekommen");
        play("Alex /build", "Alex place 1 64 1");
        // Placing it must leave data 14; since setType resets data to 0, the plug-in has to set
        // the data after the type.
        assertEquals(14, block(1, 64, 1).getData());
    }

    @Test
    void breakIsCancelledOutsideBuildModeAndCountedInside() throws Exception {
        // The stone is placed in build mode, then build mode is left before breaking, so this
        // break must be cancelled.
        play("Alex /build", "Alex hand stone", "Alex place 1 64 1", "Alex /build", "Alex break 1 64 1");
        assertEquals(Material.STONE, block(1, 64, 1).getType());
        play("Alex /build", "Alex break 1 64 1");
        assertEquals(Material.AIR, block(1, 64, 1).getType());
        // Only the second break, made in build mode, counts.
        assertEquals(1, counter("Alex", "brockenblocks"));
    }

    @Test
    void joinSendsToTheLobby() throws Exception {
        String output = play("join Bob", "Bob state");
        // A fresh player gets the lobby state: rank Zuschauer, creative with flight, reset level,
        // exp and food, and the rank prefix on name and tab list.
        assertShows(output, "[broadcast] §8» §aBob§7 hat den Server betreten§8.", "Aktuelle Welt §8» §bworld", "Aktueller Rang §8» §bZuschauer",
                "CREATIVE, flight true, level 0, exp 0.0, food 50", "display name §7Z §8● §7Bob, tab list §7Z §8● §7Bob");
        // The default rank is stored at join, and the counters start at 0.
        assertEquals("Zuschauer", Build.getInstance().getConfig().getString("players." + Bukkit.getPlayer("Bob").getUniqueId() + ".rank"));
        assertEquals(0, counter("Bob", "placedblocks"));
    }

    @Test
    void quitMessage() throws Exception {
        assertShows(play("Alex quit"), "[broadcast] §8« §aAlex§7 hat den Server verlassen§8.");
    }

    @Test
    void actionBarShowsWorldRankAndCounters() throws Exception {
        play("Alex /build", "Alex hand stone", "Alex place 1 64 1", "join Bob");
        // play is not used here, so the buffer is cleared by hand before ticking.
        output.reset();
        // Ticking drives the action bars; the stub connection prints a bar only when its text
        // changes.
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
        }
        // Bob's bar is matched only up to his rank.
        assertShows(output.toString("UTF-8"), "[Alex actionbar] §8« §7Welt §8● §bworld §8┃ §7Rang §8● §aZuschauer §8┃ §7Blöcke platziert §8● §a1 §8┃ §7Blöcke zerstört §8● §a0 §8»",
                "[Bob actionbar] §8« §7Welt §8● §bworld §8┃ §7Rang §8● §aZuschauer");
    }

    @Test
    void rankSetIsKeptOnRejoin() throws Exception {
        play("join Bob", "Alex /build Bob", "Bob hand stone", "Bob place 1 64 1");
        // Bare /rank shows the usage, /rank list the known ranks.
        assertShows(play("Alex /rank", "Alex /rank list"), "§b/rank set <player> <rank>", PREFIX + "§bBuilder", PREFIX + "§bTeamler");
        // An offline player and an unknown rank name are both rejected.
        assertShows(play("Alex /rank set Carl Teamler", "Alex /rank set Bob Chef"), "Der Spieler wurde §cnicht", "Der Rang wurde §cnicht");
        // The rank name matches regardless of case, and Bob is kicked with a notice of his new
        // rank.
        assertShows(play("Alex /rank set Bob teamler"), "[Bob kicked] " + PREFIX + "\n§7Du hast ein neuen §aRang §7erhalten§8!", "Der Spieler §aBob§7 hat nun den Rang §bTeamler");
        assertShows(play("join Bob", "Bob state"), "Aktueller Rang §8» §bTeamler", "display name §cTeam §8● §7Bob, tab list §cTeam §8● §7Bob");
        // The placed-block counter survives the rank change and the rejoin.
        assertEquals(1, counter("Bob", "placedblocks"));
        // The buffer still holds the rejoin output; one tick adds Bob's bar with the new rank.
        server.tick();
        assertShows(output.toString("UTF-8"), "[Bob actionbar] §8« §7Welt §8● §bworld §8┃ §7Rang §8● §aTeamler §8┃ §7Blöcke platziert §8● §a1");
    }

    @Test
    void kickWithReason() throws Exception {
        play("join Bob");
        // &c in the reason becomes §c, shown after the plug-in's own §c, hence §c§c.
        assertShows(play("Alex /kick Bob &cSpam und Griefing"), "[Bob kicked] " + PREFIX + "§7Du wurdest gekickt§8.\n\n§7Grund §8» §c§cSpam und Griefing", "Du hast den Spieler §aBob§7 gekickt");
        // Kicked players leave the online list, so the second kick finds nobody.
        assertNull(Bukkit.getPlayer("Bob"));
        assertShows(play("Alex /kick Bob Spam"), "Der Spieler wurde §cnicht §7gefunden");
    }

    @Test
    void worldsAreCreatedListedVisitedAndUnloaded() throws Exception {
        // FLACH is accepted as a type name and yields a flat world.
        assertShows(play("Alex /world create Bauwelt NORMAL", "Alex /world create Wiese FLACH", "Alex /world listTypes"), "Die Welt wurde §aerstellt", PREFIX + "§bFLACH");
        assertEquals(WorldType.FLAT, Bukkit.getWorld("Wiese").getWorldType());
        // The world menu lists loaded worlds as grass items; slot 2 holds Wiese.
        assertShows(play("Alex /world list"), "inventory §bWorlds (36 slots)", "0: GRASS:0 x1 name=§eworld lore=[§7Klicke zum teleportieren§8.]", "2: GRASS:0 x1 name=§eWiese");
        // Clicking it moves Alex to that world's spawn, which the stub world fixes at 0, 64, 0.
        assertShows(play("Alex click 2"), "[Alex] now in Wiese at 0.0 64.0 0.0", "Du wurdest zu der Welt §a§eWiese§7 teleportiert");
        // Alex steps back into world first; unloading Wiese works once, and the second attempt
        // finds no world.
        assertShows(play("Alex move 0 64 0 world", "Alex /world unload Wiese", "Alex /world unload Wiese"), "Du hast die Welt §aentladen", "Die Welt konnte §cnicht §7gefunden werden");
        assertNull(Bukkit.getWorld("Wiese"));
    }

    @Test
    void headsOfPlayersAndFromTheMenu() throws Exception {
        assertShows(play("Alex /kopf"), PREFIX + "§a/kopf openGUI");
        // A named head is a player skull owned by that name, landing in slot 0.
        assertShows(play("Alex /kopf Notch", "Alex state"), "Du hast den Kopf von §aNotch§7 bekommen", "0: SKULL_ITEM:3 x1 owner=Notch");
        // The menu shows category heads with textures; clicking slot 1 opens an 18-slot page.
        assertShows(play("Alex /kopf openGUI"), "inventory §bKöpfe (9 slots)",
                "1: SKULL_ITEM:3 x1 name=§8» §aTiere texture=http://textures.minecraft.net/texture/f45c9a7d8414483509f1a1b5557b5ee7c01d759d4647d4d0bea77dae932a3eb1");
        assertShows(play("Alex click 1"), "inventory §d§bKöpfe (18 slots)",
                "8: SKULL_ITEM:3 x1 texture=http://textures.minecraft.net/texture/ec79d0d55cc7d06f1c2bcfdc56d809a20efcb857bf79267675e8ec2b8fd89c9a");
    }

    @Test
    void setFillsTheRegionBetweenCornersInAnyOrderAndUndoRestoresIt() throws Exception {
        // Without corners /set refuses, and /undo has nothing to revert.
        assertShows(play("Alex /set 1", "Alex /undo"), "Setze zuerst die §cPositionen", "Du kannst nichts §crückgängig");
        // A stone at 2,64,0 gives undo something to restore.
        play("Alex hand stone", "Alex /build", "Alex place 2 64 0");
        // Corners are set high first and low second, 2,65,2 then 0,64,0, so the region must not
        // depend on their order.
        assertShows(play("Alex move 2 65 2", "Alex /pos 1", "Alex move 0 64 0", "Alex /position 2"), "Du hast §aPosition 1§7 gesetzt", "Du hast §aPosition 2§7 gesetzt");
        // A non-number and an unknown ID are both rejected.
        assertShows(play("Alex /set Stein"), "Die §aID §7konnte nicht gefunden werden");
        assertShows(play("Alex /set 9999"), "Die §aID §7konnte nicht gefunden werden");
        // The box spans x 0 to 2, y 64 to 65 and z 0 to 2: 3 × 2 × 3 = 18 blocks, all turned to
        // wool by ID 35.
        assertShows(play("Alex /set 35"), "Es wurden §a18§7 Blöcke verändert");
        assertEquals(Material.WOOL, block(2, 65, 2).getType());
        assertEquals(Material.WOOL, block(0, 64, 0).getType());
        // 3,64,0 lies outside the box and stays AIR.
        assertEquals(Material.AIR, block(3, 64, 0).getType());
        assertShows(play("Alex /undo"), "Du hast etwas §arückgängig");
        // Undo brings back both the earlier stone and the air.
        assertEquals(Material.STONE, block(2, 64, 0).getType());
        assertEquals(Material.AIR, block(0, 64, 0).getType());
    }

    @Test
    void warpsSurviveARestart() throws Exception {
        // Turm is set twice, the second time at 1,64,1; stop ends the first server before a new
        // one starts.
        play("Alex move 10 70 -5", "Alex /warp set Spawn", "Alex /warp set Turm", "Alex move 1 64 1", "Alex /warp set Turm", "stop");
        // start is not rerun, so the plugins folder and its saved warps remain.
        startServer();
        // Alex rejoins without a ping; /warp Spawn must land at the saved 10, 70, -5.
        assertShows(play("join Alex", "Alex /warp list", "Alex /warp Spawn"), "§8- §bSpawn", "§8- §bTurm", "[Alex] now in world at 10.0 70.0 -5.0", "Du wurdest §ateleportiert");
        // Removing Turm works once; afterwards both the teleport and the removal fail.
        assertShows(play("Alex /warp remove Turm", "Alex /warp Turm", "Alex /warp remove Turm"), "Du hast den Warp §aTurm§7 gelöscht", "Der Warp konnte §cnicht §7gefunden werden");
        assertFalse(Build.getInstance().getWarpHandler().getWarps().contains("Turm"));
    }

    @Test
    void clearEmptiesInventories() throws Exception {
        play("join Bob", "Bob hand stone", "Alex hand stone");
        // Clearing another player tells both sides; Carl is not online.
        assertShows(play("Alex /clear Bob", "Alex /clear Carl"), "Das Inventar von §aBob§7 wurde geleert", "[Bob] " + PREFIX + "§7Dein Inventar wurde §ageleert", "§cnicht §7gefunden");
        assertEquals(Material.AIR, Bukkit.getPlayer("Bob").getItemInHand().getType());
        // Without a name, /clear empties Alex's own inventory.
        play("Alex /clear");
        assertEquals(Material.AIR, Bukkit.getPlayer("Alex").getItemInHand().getType());
    }

    @Test
    void dayAndNightSetTheWorldTime() throws Exception {
        World world = Bukkit.getWorld("world");
        assertShows(play("Alex /night"), "Es ist nun §aNacht");
        // Night sets 13000 and day 1000; the stub world reports time modulo 24000.
        assertEquals(13000, world.getTime());
        assertShows(play("Alex /day"), "Es ist nun §aTag");
        assertEquals(1000, world.getTime());
    }

    @Test
    void flyToggles() throws Exception {
        // Join already allows flight, so the first /fly switches it off.
        assertShows(play("Alex /fly", "Alex state"), "Du kannst nun §cnicht mehr §7fliegen", "flight false");
        assertShows(play("Alex /fly", "Alex state"), "Du kannst nun §afliegen", "flight true");
    }

    @Test
    void pingShowsTheLatency() throws Exception {
        // 42 is the ping given in Alex's join line.
        assertShows(play("Alex /ping"), "Dein Ping§8: §a42ms");
    }

    @Test
    void teleportToAPlayer() throws Exception {
        play("join Bob", "Bob move 5 70 5");
        // No argument gives the usage; an unknown name fails.
        assertShows(play("Alex /teleport", "Alex /teleport Carl"), "§b/teleport <Spieler>", "§cnicht §7gefunden");
        // Alex ends up at Bob's position.
        assertShows(play("Alex /teleport Bob"), "[Alex] now in world at 5.0 70.0 5.0", "Du wurdest zu §aBob§7 teleportiert");
    }

    @Test
    void recipeOfTheItemInHand() throws Exception {
        // An empty hand and a log, which has no recipe here, give the two errors.
        assertShows(play("Alex /recipe", "Alex hand log", "Alex /recipe"), "Du hast §ckein Item", "Für dieses Item gibt es §ckein Rezept");
        // The workbench recipe prints its shape rows and a key mapping # to WOOD.
        assertShows(play("Alex hand workbench", "Alex /recipe"), "Rezept für §aWORKBENCH", PREFIX + "§b##\n", PREFIX + "§b# §8» §aWOOD");
    }
}
