/*
 * Runs DayCommand's time change with 13000 ticks and the name "Nacht".
 */
package net.dalvodor.commands;

public class NightCommand extends DayCommand {

    public NightCommand() {
        super(13000, "Nacht");
    }
}
