// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    String getPrefix();

    void setPrefix(String prefix);

    @Deprecated
    void addPlayer(OfflinePlayer player);
}
