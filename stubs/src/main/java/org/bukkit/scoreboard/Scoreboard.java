// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Scoreboard {
    Team registerNewTeam(String name);

    Team getTeam(String teamName);

    @Deprecated
    Team getPlayerTeam(OfflinePlayer player);
}
