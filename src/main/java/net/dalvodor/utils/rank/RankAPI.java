/*
 * Keeps the registered ranks and a cache from each online player to their rank. setRank updates
 * the cache and also saves the rank's display name in the plugin config. The name and design
 * lookups scan the list in order, ignore case and return null when nothing matches.
 */
package net.dalvodor.utils.rank;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

import net.dalvodor.Build;

import org.bukkit.entity.Player;

public class RankAPI {

    private List<Rank> ranks = Lists.newArrayList();
    /**
     * Keyed by Player objects. This class never removes entries.
     */
    private HashMap<Player, Rank> playerRankMap = Maps.newHashMap();

    /**
     * The stored value is the display name, which getRankByName later matches when the rank is
     * restored. The config is saved on every call.
     */
    public void setRank(Player player, Rank rank) {
        playerRankMap.put(player, rank);
        Build.getInstance().getConfig().set("players." + player.getUniqueId().toString() + ".rank", rank.getDisplayname());
        Build.getInstance().saveConfig();
    }

    public void createRank(Rank rank) {
        ranks.add(rank);
    }

    public Rank getRankByPlayer(Player player) {
        if (playerRankMap.get(player) != null) {
            return playerRankMap.get(player);
        }

        return null;
    }

    /**
     * When ranks share a design, the first one registered wins.
     */
    public Rank getRankByDesign(String design) {
        for (Rank rank : ranks) {
            if (rank.getDesign().equalsIgnoreCase(design)) {
                return rank;
            }
        }
        return null;
    }

    /**
     * Returns the live map itself, so puts made by callers change the cache directly.
     */
    public HashMap<Player, Rank> getPlayerRankMap() {
        return playerRankMap;
    }

    public Rank getRankByName(String name) {
        for (Rank rank : ranks) {
            if (rank.getDisplayname().equalsIgnoreCase(name)) {
                return rank;
            }
        }
        return null;
    }

    public List<Rank> getRanks() {
        return ranks;
    }
}
