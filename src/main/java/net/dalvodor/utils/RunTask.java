/*
 * Starts, as soon as it is constructed, a repeating main-thread task that visits every online
 * player. Each pass either shows that player's world, rank and block counters in the action bar,
 * or first resolves a rank for them. A player whose rank is not cached yet gets the action bar
 * only from the next pass on.
 */
package net.dalvodor.utils;

import net.dalvodor.Build;
import net.dalvodor.utils.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RunTask {
    public RunTask() {
        // Delay 0 and period 20 are in server ticks, so the first pass runs at once and the next
        // ones about once a second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Build.getInstance(), new Runnable() {
            @Override
            public void run() {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    PlayerManager playerManager = new PlayerManager(players);

                    // getInt yields 0 when a counter key is absent, so a player with no entries
                    // shows zero for both counters.
                    if(Build.getInstance().getRankAPI().getRankByPlayer(players) != null) {
                        playerManager.sendActionbar("§8« §7Welt §8● §b" + players.getWorld().getName() + " §8┃ §7Rang §8● §a" + Build.getInstance().getRankAPI().getRankByPlayer(players).getDisplayname() +" §8┃ §7Blöcke platziert §8● §a"  + Build.getInstance().getConfig().getInt("players." + players.getUniqueId().toString() + ".placedblocks") + " §8┃ §7Blöcke zerstört §8● §a" + Build.getInstance().getConfig().getInt("players." + players.getUniqueId().toString() + ".brockenblocks") + " §8»");
                    }else if(Build.getInstance().getRankAPI().getRankByName(Build.getInstance().getConfig().getString("players." + players.getUniqueId().toString() + ".rank")) != null) {
                        // The rank name read from the config is cached without calling setRank,
                        // because setRank would write the same value back and save the file.
                        Build.getInstance().getRankAPI().getPlayerRankMap().put(players, Build.getInstance().getRankAPI().getRankByName(Build.getInstance().getConfig().getString("players." + players.getUniqueId().toString() + ".rank")));
                    }else {
                        // The fallback rank is looked up by name, case-insensitively. setRank also
                        // stores the rank in the config, so the next pass takes the first branch.
                        Build.getInstance().getRankAPI().setRank(players, Build.getInstance().getRankAPI().getRankByName("Zuschauer"));
                    }

                }
            }
        }, 0L, 20L);
    }
}
