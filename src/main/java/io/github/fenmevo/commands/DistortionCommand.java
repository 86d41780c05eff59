/*
 * Handles the distort command for players only and dispatches on the number of arguments. No
 * arguments toggles distortion for the sender. One argument selects reload, help, enabled,
 * disabled or wand. Two arguments give or take the sender's own wand, or give a wand to a named
 * player. Three arguments take the wand from a named player. Each action needs its permission node
 * or operator status, and all work is passed to the shared DistortionUtils singleton. Player names
 * become UUIDs through getOnlineUUID, which also covers players who are offline.
 */
package io.github.fenmevo.commands;

import io.github.fenmevo.Distortion;
import io.github.fenmevo.permissions.DistortionPermissions;
import io.github.fenmevo.utils.DistortionUtils;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DistortionCommand implements CommandExecutor {

    Distortion main;

    public DistortionCommand(Distortion distortion){
        this.main = distortion;
    }

    DistortionUtils utils = DistortionUtils.getInstance();

    /**
     * Any argument count other than zero to three, and any unmatched keyword, does nothing and
     * sends no message.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender instanceof Player){
            Player player = (Player) commandSender;
            if(label.equalsIgnoreCase("distort")){
                if(args.length == 0){
                    if(player.hasPermission(DistortionPermissions.DISTORT_TOGGLE.toString()) || player.isOp()) {
                        utils.setToggleDistort(player);
                    }else{
                        player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_TOGGLE.toString());
                    }
                }else if(args.length == 1){
                    // The reload check is a separate if, so after it the
                    // help/enabled/disabled/wand chain is still tested; "reload" matches none of
                    // those branches.
                    if(args[0].equalsIgnoreCase("reload")){
                        if(player.hasPermission(DistortionPermissions.DISTORT_RELOAD.toString()) || player.isOp()) {
                            utils.reloadDistortion(commandSender);
                        }
                    }
                    if(args[0].equalsIgnoreCase("help")){
                        if(player.hasPermission(DistortionPermissions.DISTORT_HELP.toString()) || player.isOp()) {
                            player.sendMessage(utils.getInfoMessage());
                        }else{
                            player.sendMessage(ChatColor.DARK_AQUA + "This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_HELP.toString());
                        }
                    }else if(args[0].equalsIgnoreCase("enabled")){
                        if(player.hasPermission(DistortionPermissions.DISTORT_ENABLE.toString()) || player.isOp()) {
                            utils.enableDistorting();
                        }else{
                            player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_ENABLE.toString());
                        }
                    }else if(args[0].equalsIgnoreCase("disabled")){
                        if(player.hasPermission(DistortionPermissions.DISTORT_DISABLE.toString()) || player.isOp()) {
                            utils.disableDistorting();
                        }else{
                            player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_DISABLE.toString());
                        }
                    }else if(args[0].equalsIgnoreCase("wand")){
                        if(player.hasPermission(DistortionPermissions.DISTORT_WAND.toString()) || player.isOp()) {
                            utils.addDistortionItem(player);
                        }else{
                            player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_WAND.toString());
                        }
                    }
                }else if(args.length == 2){
                    if(args[0].equalsIgnoreCase("wand")){
                        if(args[1].equalsIgnoreCase("destroy")){
                           if(player.hasPermission(DistortionPermissions.DISTORT_WAND_DESTROY.toString()) || player.isOp()){
                               utils.removeDistortionItem(player);
                           }else{
                               player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_WAND_DESTROY.toString());
                           }
                        }else{
                            // For "/distort wand Alex", the name resolves to a UUID, and the wand
                            // is given only if that UUID belongs to someone online; an unknown or
                            // offline name gets no reply.
                            if(Bukkit.getServer().getPlayer(getOnlineUUID(args[1])) != null){
                                Player target = Bukkit.getServer().getPlayer(getOnlineUUID(args[1]));
                                if(player.hasPermission(DistortionPermissions.DISTORT_WAND_OTHER.toString()) || player.isOp()){
                                    utils.addDistortionItem(player, target);
                                }else{
                                    player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_WAND_OTHER.toString());
                                }
                            }
                        }
                    }
                }else if(args.length == 3){
                    if(args[0].equalsIgnoreCase("wand")){
                        if(args[1].equalsIgnoreCase("destroy")){
                            // Example: for "/distort wand destroy Steve" with Steve online, the
                            // wand is taken at once. If Steve is offline but has joined before,
                            // his UUID is still found among the offline players, so the next
                            // branch queues the removal for when he joins.
                            if(Bukkit.getServer().getPlayer(getOnlineUUID(args[2])) != null){
                                if(player.hasPermission(DistortionPermissions.DISTORT_WAND_DESTROY_OTHER.toString()) || player.isOp()) {
                                    Player target = Bukkit.getServer().getPlayer(getOnlineUUID(args[2]));
                                    utils.removeDistortionItem(player, target);
                                }else{
                                    player.sendMessage(ChatColor.DARK_AQUA +"This Command Requires The Permissions " + ChatColor.DARK_GRAY + DistortionPermissions.DISTORT_WAND_DESTROY_OTHER.toString());
                                }
                            }else if(getOnlineUUID(args[2]) != null){
                                utils.addToRemovalList(player, getOnlineUUID(args[2]));
                                player.sendMessage(ChatColor.RED + "The Player " + ChatColor.DARK_AQUA + args[2] + ChatColor.RED + " Was Not Found, But The Item Will Be Removed When They Join");
                            }else{
                                player.sendMessage(ChatColor.RED + "The Player " + ChatColor.DARK_AQUA + args[2] + ChatColor.RED + " Was Not Found");
                            }
                        }
                    }
                }
            }
        }else{
            commandSender.sendMessage("This Command Can Only Be Executed By A Player");
        }
        // Returning true in every case means Bukkit never prints the command's usage text.
        return true;
    }

    /**
     * Throws IllegalArgumentException if the string is not in UUID form.
     */
    public OfflinePlayer getPlayer(String uuid){
        return Bukkit.getOfflinePlayer(UUID.fromString(uuid));
    }

    /**
     * The name match is case-sensitive, and null is returned when no player of that name is known.
     */
    public UUID getOnlineUUID(String player){
        UUID uuid = null;
        for(OfflinePlayer offlineplayer: Bukkit.getOfflinePlayers()){
            // offline players may have no known name
            if(player.equals(offlineplayer.getName())){
                uuid = offlineplayer.getUniqueId();
            }
        }
        // Online players are scanned second, so when a name matches both lists the online player's
        // UUID wins; within each list the last match wins.
        for(Player onlineplayer: Bukkit.getOnlinePlayers()){
            if(onlineplayer.getName().equals(player)){
                uuid = onlineplayer.getUniqueId();
            }
        }
        return uuid;
    }
}
