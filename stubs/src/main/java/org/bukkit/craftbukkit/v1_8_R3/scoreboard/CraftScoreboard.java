// Stand-in for CraftBukkit's scoreboard: teams with a prefix, each player in one team (stubs/README.md).
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, Team> entries = new HashMap<>();

    @Override
    public Team registerNewTeam(String name) {
        Team team = new Team() {
            private String prefix = "";

            @Override
            public String getPrefix() {
                return prefix;
            }

            @Override
            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            @Override
            public void addPlayer(OfflinePlayer player) {
                entries.put(player.getName(), this);
            }
        };
        // A name already in use replaces the old team here, where Bukkit throws
        // IllegalArgumentException.
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getTeam(String teamName) {
        return teams.get(teamName);
    }

    @Override
    public Team getPlayerTeam(OfflinePlayer player) {
        return entries.get(player.getName());
    }
}
