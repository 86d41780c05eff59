// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
