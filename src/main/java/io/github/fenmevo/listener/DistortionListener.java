/*
 * Handles the player events that drive the wand. A left click with the wand saves the player's
 * position and runs the distortion, a right click returns the player to it, and both need the
 * player's toggle to be on. On join, the removal-list and message handling for that player runs
 * after a short delay, and while distortion is enabled, dropped wands are deleted instead of
 * picked up.
 */
package io.github.fenmevo.listener;

import io.github.fenmevo.Distortion;
import io.github.fenmevo.utils.DistortionUtils;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitScheduler;

public class DistortionListener implements Listener {

    Distortion main;

    public DistortionListener(Distortion distortion){ this.main = distortion;}

    DistortionUtils utils = DistortionUtils.getInstance();

    @EventHandler
    public void playerInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();
        ItemStack item = event.getPlayer().getInventory().getItemInMainHand();
        // isSimilar ignores stack size, so a stack of several wands still matches.
        if(item.isSimilar(utils.getDistortionItem()) && utils.isToggleDistort(player)){
            // Bukkit fires the interact event once for each hand, so this check keeps the action
            // from running twice on one click.
            if(event.getHand() == EquipmentSlot.HAND){
                if(event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK){
                    // The position is saved before the distortion is calculated, so a later right
                    // click has a point to return to.
                    utils.saveCurrentPosition(player);
                    utils.calculateDistortion(player);
                }else if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
                    utils.returnToDistortion(player);
                }
            }
        }
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        HashMap<Player, Integer> taskId = new HashMap<Player, Integer>();
        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        // The delay is 40 ticks, about two seconds at the normal 20 ticks per second.
        taskId.put(player, scheduler.scheduleSyncDelayedTask(main, () -> {
            boolean inRemovalList = utils.isInRemovalList(player);
            boolean hadMessages = utils.hasMessages(player.getUniqueId());
            if(inRemovalList){
                utils.messageRemoverSuccess(player);
            }else{
                utils.messageRemoverFail(player);
            }
            // Messages are cleared after the removal-list handling, so that handling can still use
            // them.
            if(hadMessages){
                utils.clearMessages(player.getUniqueId());
            }
            // The task ID map is local to this join event, so each join schedules and cancels its
            // own task.
            Bukkit.getServer().getScheduler().cancelTask(taskId.get(player));
        }, 40));
    }

    @EventHandler
    public void playerPickupItem(PlayerPickupItemEvent event){
        Item item = event.getItem();
        if(item.getItemStack().isSimilar(utils.getDistortionItem())){
            // When distortion is disabled, dropped wands can be picked up normally.
            if(utils.isEnabledDistortion()){
                item.remove();
                event.setCancelled(true);
            }
        }
    }
}
