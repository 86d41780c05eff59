// Stand-in for the Bukkit API, not the real server: only what the Distortion plug-in calls.
package org.bukkit.command;

public class Command {
}
