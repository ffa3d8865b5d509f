/*
 * Holds one rank's display name, its display-name prefix (design), its scoreboard team name
 * (tablist) and an op flag. It has no setters, so fields never change after construction.
 */
package net.dalvodor.utils.rank;

public class Rank {

    private String displayname;
    private String design;
    private String tablist;
    private boolean op;

    public Rank(String displayname, String design, String tablist, boolean op) {
        this.displayname = displayname;
        this.design = design;
        this.tablist = tablist;
        this.op = op;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getDesign() {
        return design;
    }

    public String getTablist() {
        return tablist;
    }

    public boolean isOp() {
        return op;
    }

}
