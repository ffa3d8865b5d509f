// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer {
    void kickPlayer(String message);

    void setDisplayName(String name);

    void setAllowFlight(boolean flight);

    boolean getAllowFlight();

    void setLevel(int level);

    void setExp(float exp);

    void setFoodLevel(int value);

    void setScoreboard(Scoreboard scoreboard);
}
