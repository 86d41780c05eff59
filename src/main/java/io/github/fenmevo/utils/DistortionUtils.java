/*
 * Holds the distortion ability's runtime state and the wand item logic: a horizontal launch with a
 * seconds-based cooldown and delayed area damage, a saved location that expires on a timer, and
 * per-player toggles. The wand is never stored; give and remove methods compare inventory contents
 * against a wand freshly built from the fields that loadConfigValues sets. Removals queued with
 * addToRemovalList are carried out when isInRemovalList is called for the target. If the remover
 * is not online, the result goes into messenger. Both maps round-trip through
 * DistortionConfiguration's storage object under the RemovalList and Messages paths.
 */
package io.github.fenmevo.utils;

import io.github.fenmevo.Distortion;
import io.github.fenmevo.configuration.DistortionConfiguration;
import io.github.fenmevo.items.DistortionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * Single shared instance holding all per-player state in memory; loadConfigValues reads the plugin
 * config into the fields at every enable, so a reloaded config takes effect.
 */
public class DistortionUtils {

	/**
	 * Created when the class loads, so main and config below capture whatever Distortion and
	 * DistortionConfiguration return at that moment.
	 */
	private static DistortionUtils instance = new DistortionUtils();

	public static DistortionUtils getInstance() {
		return instance;
	}

	Distortion main = Distortion.getInstance();
	DistortionConfiguration config = DistortionConfiguration.getInstance();

	/**
	 * Set by saveCurrentPosition; cleared by returnToDistortion or by the expiry task in
	 * activateTimer.
	 */
	HashMap<Player, Location> savedLoc = new HashMap<Player, Location>();
	/**
	 * Remaining cooldown in seconds; the mere presence of a key means the player is still on
	 * cooldown.
	 */
	HashMap<Player, Integer> cooldown = new HashMap<Player, Integer>();
	/**
	 * Players with no entry count as toggled off in isToggleDistort.
	 */
	HashMap<Player, Boolean> toggleDistort = new HashMap<Player, Boolean>();
	/**
	 * Keys are remover UUIDs; values are the target UUIDs whose wands that remover still wants
	 * removed.
	 */
	Map<UUID, List<UUID>> removalList = new HashMap<UUID, List<UUID>>();
	/**
	 * Queued chat lines per player UUID, shown by hasMessages and dropped by clearMessages.
	 */
	HashMap<UUID, List<String>> messenger = new HashMap<UUID, List<String>>();

	/**
	 * Seconds before a saved location expires; activateTimer converts it to ticks.
	 */
	int distortTime;
	double distortDistance;
	double distortDamage;
	int distortCooldown;
	double distortRange;

	boolean enabledDistortionDamager;
	boolean enabledDistortion;

	String distortionItem;
	String distortionItemName;
	short distortionItemDurability;
	List<String> itemReceiveMessage;
	List<String> itemRepulseMessage;

	/**
	 * Every call overwrites all fields, including enabledDistortion, so a flag set by
	 * enableDistorting or disableDistorting lasts only until the next load.
	 */
	public void loadConfigValues() {
		distortTime = main.getConfig().getInt("Distortion.Ability.Time");
		distortDistance = main.getConfig().getDouble("Distortion.Ability.Distance");
		distortDamage = main.getConfig().getDouble("Distortion.Ability.Damage.Amount");
		distortCooldown = main.getConfig().getInt("Distortion.Ability.Cooldown");
		distortRange = main.getConfig().getDouble("Distortion.Ability.Range");

		enabledDistortionDamager = main.getConfig().getBoolean("Distortion.Ability.Damage.Enabled");
		enabledDistortion = main.getConfig().getBoolean("Distortion.Enabled");

		distortionItem = main.getConfig().getString("Distortion.Item.Material");
		distortionItemName = main.getConfig().getString("Distortion.Item.DisplayName");
		// The durability is read as a double and then cast, so a fractional part is dropped, e.g.
		// 12.7 becomes 12.
		distortionItemDurability = (short) main.getConfig().getDouble("Distortion.Item.Durability");
		itemReceiveMessage = main.getConfig().getStringList("Distortion.Item.Receive.Messages");
		itemRepulseMessage = main.getConfig().getStringList("Distortion.Item.Repulse.Messages");
	}

	/**
	 * cooldownTaskId holds the repeating cooldown task id; taskId holds the delayed saved-location
	 * expiry task id.
	 */
	HashMap<Player, Integer> cooldownTaskId = new HashMap<Player, Integer>();
	HashMap<Player, Integer> taskId = new HashMap<Player, Integer>();
	/*
	 * ================================= Item Controls -START
	 * ================================
	 */

	// Start Methods
	public void enableDistorting() {
		// Changes only the in-memory flag, not the config file.
		enabledDistortion = true;
	}

	// Stop Methods
	public void disableDistorting() {
		enabledDistortion = false;
	}

	/**
	 * Gives the sender a wand unless an inventory stack already isSimilar to a fresh wand. When
	 * distortion is disabled, it does nothing and sends no message.
	 */
	public void addDistortionItem(final Player player) {

		if (isEnabledDistortion()) {
			boolean hasWand = false;

			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null && item.isSimilar(getDistortionItem())) {
					hasWand = true;
				}
			}

			if (hasWand) {

				player.sendMessage(ChatColor.GREEN + "You Already Have A Wand");
				return;
			}

			// Built exactly as in getDistortionItem, so later isSimilar checks recognise this
			// stack.
			Material material = Material.getMaterial(distortionItem);
			String displayName = ChatColor.translateAlternateColorCodes('&', distortionItemName);
			DistortionItem distortItem = new DistortionItem(material, displayName, distortionItemDurability);

			player.getInventory().addItem(distortItem.getDistortionItem());
			player.sendMessage(getReceiveMessage(null));

		}

	}

	/**
	 * The player is the giver and only sees the duplicate notice. The target receives the wand and
	 * a receive line naming the giver.
	 */
	public void addDistortionItem(final Player player, Player target) {

		if (isEnabledDistortion()) {
			boolean hasWand = false;

			for (ItemStack item : target.getInventory().getContents()) {
				if (item != null && item.isSimilar(getDistortionItem())) {
					hasWand = true;
				}
			}

			if (hasWand) {

				player.sendMessage(
						ChatColor.GREEN + "The Player " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GREEN + " Already Has A Wand");
				return;
			}

			Material material = Material.getMaterial(distortionItem);
			String displayName = ChatColor.translateAlternateColorCodes('&', distortionItemName);
			DistortionItem distortItem = new DistortionItem(material, displayName, distortionItemDurability);

			target.getInventory().addItem(distortItem.getDistortionItem());
			target.sendMessage(getReceiveMessage(player));

		}

	}

	/**
	 * Inventory.remove(ItemStack) drops stacks equal to the freshly built wand. If none is found,
	 * the player is told instead.
	 */
	public void removeDistortionItem(final Player player) {

		boolean hasWand = false;

		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.isSimilar(getDistortionItem())) {
				hasWand = true;
			}
		}

		if (hasWand) {

			player.getInventory().remove(getDistortionItem());
			player.sendMessage(getRepulseMessage(null));

		}

		else {
			player.sendMessage(ChatColor.DARK_AQUA + "You Do Not Have A Distortion Wand");
			return;
		}

	}

	/**
	 * On success the target gets an unnamed repulse line and the player gets a confirmation.
	 * Otherwise only the player hears back.
	 */
	public void removeDistortionItem(final Player player, final Player target) {

		boolean hasWand = false;

		for (ItemStack item : target.getInventory().getContents()) {
			if (item != null && item.isSimilar(getDistortionItem())) {
				hasWand = true;
			}
		}

		if (hasWand) {

			target.getInventory().remove(getDistortionItem());
			target.sendMessage(getRepulseMessage(null));

			player.sendMessage(ChatColor.DARK_AQUA + "You Have Removed The Distortion Item From The Player " + ChatColor.DARK_AQUA + target.getName());

		}

		else {
			player.sendMessage(ChatColor.DARK_AQUA + "This Player Does Not Have A Distortion Wand");
			return;
		}

	}

	/**
	 * Runs from isInRemovalList with an online target. The target is looked up by UUID and used
	 * without a null check. The remover may be offline, in which case their result is mailed
	 * rather than sent.
	 */
	public void removeDistortionWandLater(final UUID player, final UUID target) {

		boolean hasWand = false;
		Player targetPlayer = Bukkit.getServer().getPlayer(target);

		for (ItemStack item : targetPlayer.getInventory().getContents()) {
			if (item != null && item.isSimilar(getDistortionItem())) {
				hasWand = true;
			}
		}

		final String messageSuccess = ChatColor.DARK_AQUA + "You Have Removed The Distortion Item From The Player " + ChatColor.DARK_AQUA
				+ targetPlayer.getName();
		final String messageFail = ChatColor.DARK_AQUA + "This Player Does Not Have A Distortion Wand";

		// Runs before the wand check, so the target leaves every remover's list whether or not a
		// wand is found.
		removeFromList(target);

		if (hasWand) {

			targetPlayer.getInventory().remove(getDistortionItem());

			if (Bukkit.getServer().getPlayer(player) != null) {
				Player playerOnline = Bukkit.getServer().getPlayer(player);
				targetPlayer.sendMessage(getRepulseMessage(playerOnline));
				playerOnline.sendMessage(messageSuccess);
			}

			else {
				mailRemoverStatus(player, messageSuccess);
				targetPlayer.sendMessage(getRepulseMessage(null));
			}

		}

		else {

			if (Bukkit.getServer().getPlayer(player) != null) {
				Player playerOnline = Bukkit.getServer().getPlayer(player);
				playerOnline.sendMessage(messageFail);
			}

			else
				mailRemoverStatus(player, messageFail);

		}

	}

	/**
	 * Adds the target to this remover's pending list.
	 */
	public void addToRemovalList(final Player player, final UUID target) {
		// The first call stores the new list. Later calls append to that same list, and adding one
		// target twice lists it twice.
		List<UUID> temp = removalList.getOrDefault(player.getUniqueId(), new ArrayList<>());
		temp.add(target);
		removalList.put(player.getUniqueId(), temp);
	}

	/**
	 * Despite its name, this performs the removal for the first remover found, then stops. Because
	 * the target is then dropped from every list, other removers listing it get no message.
	 */
	public boolean isInRemovalList(final Player target) {
		for (Map.Entry<UUID, List<UUID>> entry : removalList.entrySet())
			if (entry.getValue().contains(target.getUniqueId())) {

				removeDistortionWandLater(entry.getKey(), target.getUniqueId());

				return true;
			}
		return false;
	}

	/**
	 * If several removers list the target, the last one in map iteration order is chosen. The
	 * message is sent only if that remover is online, and no list is changed.
	 */
	public void messageRemoverSuccess(final Player target) {
		Player player = null;
		for (Map.Entry<UUID, List<UUID>> entry : removalList.entrySet())
			if (entry.getValue().contains(target.getUniqueId())) {
				player = Bukkit.getServer().getPlayer(entry.getKey());
			}

		if (player != null)
			player.sendMessage(ChatColor.GREEN + "The Distortion Wand Was Removed For The Player " + ChatColor.DARK_AQUA + target.getName());
	}

	/**
	 * Picks the remover the same way as messageRemoverSuccess and likewise leaves the lists
	 * untouched.
	 */
	public void messageRemoverFail(final Player target) {

		Player player = null;
		for (Map.Entry<UUID, List<UUID>> entry : removalList.entrySet())
			if (entry.getValue().contains(target.getUniqueId()))
				player = Bukkit.getServer().getPlayer(entry.getKey());

		if (player != null)
			player.sendMessage(ChatColor.GREEN + "Failed To Removed The Distortion Wand From Player " + ChatColor.DARK_AQUA + target.getName());
	}

	/**
	 * Adds the message to the mail queued for the player.
	 */
	public void mailRemoverStatus(final UUID player, final String message) {
		// Same get-append-put pattern as addToRemovalList, so messages pile up in order until
		// clearMessages runs.
		List<String> temp = messenger.getOrDefault(player, new ArrayList<>());
		temp.add(message);
		messenger.put(player, temp);
	}

	/**
	 * A new stack on every call, used both as the item handed out and as the template for
	 * matching.
	 */
	public ItemStack getDistortionItem() {

		Material material = Material.getMaterial(distortionItem);
		String displayName = ChatColor.translateAlternateColorCodes('&', distortionItemName);
		DistortionItem distortItem = new DistortionItem(material, displayName, distortionItemDurability);

		return distortItem.getDistortionItem();
	}

	// Constants Methods
	public Boolean isEnabledDistortion() {
		return enabledDistortion;
	}

	// Toggle Methods
	public boolean isToggleDistort(Player player) {
		// Checking containsKey first keeps a missing entry from unboxing a null Boolean.
		return toggleDistort.containsKey(player) && toggleDistort.get(player);
	}

	/**
	 * The first call sets true, and each later call flips the value. Nothing changes while
	 * distortion is disabled.
	 */
	public void setToggleDistort(Player player) {
		if (isEnabledDistortion()) {
			if (!toggleDistort.containsKey(player))
				toggleDistort.put(player, true);
			else {

				if (toggleDistort.get(player) == true) {
					toggleDistort.put(player, false);
				} else {
					toggleDistort.put(player, true);
				}
			}
		}

	}

	/*
	 * ================================= Item Controls - END
	 * 
	 * 
	 * ================================= Item Boiler Plate - START
	 * ================================
	 */

	// PlayerName

	public String getReceiveMessage(Player player) {

		Random random = new Random();
		// The list must be non-empty, since Random.nextInt(0) throws IllegalArgumentException.
		int slot = random.nextInt(itemReceiveMessage.size());
		String message = itemReceiveMessage.get(slot);
		message = ChatColor.translateAlternateColorCodes('&', message);

		// With a player given, the first pick is discarded and a new one is drawn only from lines
		// containing %player%.
		if (player != null) {
			List<String> messagesTypePlayer = new ArrayList<String>();

			String name = player.getDisplayName();

			for (String messages : itemReceiveMessage) {
				if (messages.contains("%player%")) {
					messagesTypePlayer.add(messages);
				}

			}

			slot = random.nextInt(messagesTypePlayer.size());
			message = ChatColor.translateAlternateColorCodes('&', messagesTypePlayer.get(slot));

			// The regex is greedy and runs after colour translation. For example, "§aFrom %player%
			// and %player%" becomes "§aFrom Name" because the whole span from the first % to the
			// last is replaced.
			if (message.contains("%player%"))
				message = message.replaceAll("%[^&]*%", name);

		}

		return message;

	}

	/**
	 * Works like getReceiveMessage, but draws from the repulse lines.
	 */
	public String getRepulseMessage(Player player) {
		Random random = new Random();
		int slot = random.nextInt(itemRepulseMessage.size());

		String message = itemRepulseMessage.get(slot);
		message = ChatColor.translateAlternateColorCodes('&', message);

		if (player != null) {
			List<String> messagesTypePlayer = new ArrayList<String>();

			String name = player.getDisplayName();

			for (String messages : itemRepulseMessage) {
				if (messages.contains("%player%")) {
					messagesTypePlayer.add(messages);
				}
			}

			slot = random.nextInt(messagesTypePlayer.size());
			message = ChatColor.translateAlternateColorCodes('&', messagesTypePlayer.get(slot));

			if (message.contains("%player%"))
				message = message.replaceAll("%[^&]*%", name);
		}

		// The line was already translated, so this second translation is a no-op for lines
		// containing no further & codes.
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	/*
	 * ================================= Item Controls - END
	 * ================================= Item Boiler Plate - END
	 * ================================
	 */

	public void reloadDistortion(CommandSender sender) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			player.sendMessage(ChatColor.DARK_AQUA + "Starting To Reload Distortion Config...");

			// The file is read first, so that re-enabling the plugin takes its values; only player
			// senders trigger any of this.
			main.reloadConfig();
			main.getPluginLoader().disablePlugin(main);
			main.getPluginLoader().enablePlugin(main);

			// Writes the config held in memory after the re-enable back to the file.
			main.saveConfig();

			player.sendMessage(ChatColor.DARK_AQUA + main.getDescription().getName() + ChatColor.GREEN + " - Version - " + ChatColor.GOLD
					+ main.getDescription().getVersion() + ChatColor.GREEN + " Config Has Been Reloaded");

		}

	}

	public String getInfoMessage() {

		String about = "&8---------------------Favourite Farms--------------\n" + "&3/distort : Info - Toggle Distortion Ability For Players\n"
				+ "&3/distort reload : Info - Reloads Distortion Config\n" + "&3/distort enabled : Info - Enabled Distortion On Server\n"
				+ "&3/distort wand : Info - Gives The Command Sender A Distortion Wand\n"
				+ "&3/distort wand <player> : Info - Gives A Player A Distortion Wand\n"
				+ "&3/distort wand destroy : Info - Destroys The Command Senders Distortion Wand\n"
				+ "&3/distort wand destroy <player> : Info - Destroys The Players Distortion Wand\n" + "&3Current Version : Info - "
				+ main.getDescription().getVersion() + "\n" + "&8---------------------By: Corvin Dale----------------\n";

		// Trim drops the trailing newline after the colour codes are translated.
		return ChatColor.translateAlternateColorCodes('&', about).trim();
	}

	/**
	 * Any earlier saved location is overwritten. activateTimer then restarts the expiry countdown
	 * for this one.
	 */
	public void saveCurrentPosition(Player player) {

		savedLoc.put(player, player.getLocation());
		activateTimer(player, distortTime);


	}

	@SuppressWarnings({ "deprecation", "unused" })
	public void calculateDistortion(final Player player) {
		if (isEnabledDistortion()) {

			if (!cooldown.containsKey(player)) {

				World world = player.getWorld();
				// The eye direction is a unit vector, so this scales it to distortDistance. For
				// example, (0, 0.5, 0.866) times 2 gives (0, 1, 1.732).
				Vector dir = player.getEyeLocation().getDirection().multiply(distortDistance);

				// Subtracting the vector's own y leaves y at zero, so the launch is horizontal.
				// The example above becomes a velocity of (0, 0, 1.732).
				player.setVelocity(dir.toLocation(world).subtract(0, dir.getY(), 0).toVector());

				// While the cooldown key exists, further calls only print the remaining seconds.
				activateCooldown(player);

				if (enabledDistortionDamager) {

					// Every living entity in the world is scheduled; the range filter is applied
					// inside each task.
					List<Entity> entities = world.getEntities();
					for (final Entity entity : entities) {
						if (entity instanceof LivingEntity) {

							final LivingEntity livingEntity = (LivingEntity) entity;

							BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
							// One delayed task per living entity in the world, run 6 ticks later
							// so the check uses the player's position after the launch; each runs once.
							scheduler.scheduleSyncDelayedTask(main, () -> {

								if (player.getLocation().distance(livingEntity.getLocation()) <= distortRange) {

									// The player is always within range of itself at distance 0,
									// so it must be skipped explicitly.
									if (livingEntity == player)
										return;

									livingEntity.damage(distortDamage, player);
									// The player is told the name of each entity damaged.
									player.sendMessage(livingEntity.getName());
								}
							}, 6);
						}
					}
				}
			}

			else
				player.sendMessage(ChatColor.DARK_AQUA + "On Cool Down For (" + ChatColor.GOLD + cooldown.get(player) + ChatColor.DARK_AQUA + ")");
		}
	}

	public void returnToDistortion(Player player) {
		if (isEnabledDistortion()) {
			if (savedLoc.containsKey(player)) {
				Location location = savedLoc.get(player);
				Vector dir = location.getDirection();

				// Setting the direction to the location's own direction keeps the facing stored
				// when it was saved.
				player.teleport(location.setDirection(dir));
				savedLoc.remove(player);
				// Cancels the saved-location timer started by activateTimer; the cooldown runs on.
				Bukkit.getServer().getScheduler().cancelTask(taskId.get(player));

				player.sendMessage(ChatColor.YELLOW + "Saved Location Expired");

			}
		}
	}

	/**
	 * The task first runs at delay 0 and then every 20 ticks, decrementing the count until it hits
	 * 0. The next run removes the key and cancels the task. For example, a cooldown of 3 reads 2,
	 * 1 and 0 at ticks 0, 20 and 40, and clears at tick 60, about 3 seconds.
	 */
	public void activateCooldown(final Player player) {

		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

		cooldown.put(player, distortCooldown);

		cooldownTaskId.put(player, scheduler.scheduleSyncRepeatingTask(main, () -> {

			if (cooldown.get(player) != 0) {
				cooldown.put(player, cooldown.get(player) - 1);
			} else {
				cooldown.remove(player);
				Bukkit.getServer().getScheduler().cancelTask(cooldownTaskId.get(player));
			}

		}, 0, 20L));

	}

	public void activateTimer(final Player player, final int time) {

		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

		// A newer save replaces the earlier timer, so only the latest saved location expires.
		if (taskId.containsKey(player))
			scheduler.cancelTask(taskId.get(player));

		// Seconds become ticks at 20 per second, e.g. 10 becomes 200. The finished task's id stays
		// in taskId afterwards.
		taskId.put(player, scheduler.scheduleSyncDelayedTask(main, () -> {

				savedLoc.remove(player);
				player.sendMessage(ChatColor.YELLOW + "Saved Location Expired");
				Bukkit.getServer().getScheduler().cancelTask(taskId.get(player));
			
		}, time * 20));

	}

	/**
	 * Shows the queue but leaves it in place; clearMessages removes it. The player must be online.
	 * Returns true even for an empty queue.
	 */
	public boolean hasMessages(final UUID playerUUID) {

		if (messenger.containsKey(playerUUID)) {
			Player player = Bukkit.getServer().getPlayer(playerUUID);
			for (String message : messenger.get(playerUUID)) {
				message = ChatColor.translateAlternateColorCodes('&', message);
				player.sendMessage(message);
			}
			return true;
		}
		return false;
	}

	/**
	 * Clears the queue in memory and the Messages section in storage. This does not call
	 * saveStorage.
	 */
	public void clearMessages(final UUID playerUUID) {

		if (messenger.containsKey(playerUUID)) {
			Player player = Bukkit.getServer().getPlayer(playerUUID);

			messenger.remove(playerUUID);
			config.getStorage().set("Messages." + playerUUID, null);
			player.sendMessage(ChatColor.DARK_AQUA + "All Distortion Messages Read");

		}

	}

	/**
	 * Takes the UUID out of each remover's list that holds it; the lists are changed in place.
	 */
	public void removeFromList(final UUID playerUUID) {

		// Only the lists change, not the map itself, so iterating the entry set is unaffected. A
		// remover whose list empties keeps its key.
		if (!removalList.isEmpty()) {

			for (Map.Entry<UUID, List<UUID>> entry : removalList.entrySet()) {
				if (entry.getValue().contains(playerUUID)) {
					entry.getValue().remove(playerUUID);
				}
			}

		}

	}

	/**
	 * Writes every remover's list.
	 */
	public void saveRemovalList() {

		if (!removalList.isEmpty()) {

			for (Map.Entry<UUID, List<UUID>> entry : removalList.entrySet()) {
				List<String> ids = new ArrayList<>();

				for (UUID uuid : entry.getValue())
					ids.add(uuid.toString());

				// Each remover gets a list of target UUID strings; saveStorage below writes the
				// file once for all entries.
				config.getStorage().set("RemovalList." + entry.getKey() + ".Removal", ids);
			}

			config.saveStorage();

		}

	}

	/**
	 * Sets each queue in the storage object only; nothing here calls saveStorage.
	 */
	public void saveMessages() {

		if (!messenger.isEmpty()) {

			for (Map.Entry<UUID, List<String>> entry : messenger.entrySet()) {

				config.getStorage().set("Messages." + entry.getKey() + ".Text", entry.getValue());

			}

		}
	}

	/**
	 * Reads every remover's list.
	 */
	public void loadRemovalList() {

		// Each key under RemovalList is a remover UUID. UUID.fromString throws on a malformed key
		// or entry, and put replaces any in-memory list under the same remover.
		if (config.getStorage().get("RemovalList.") != null) {

			for (String key : config.getStorage().getConfigurationSection("RemovalList.").getKeys(false)) {
				List<UUID> removal = new ArrayList<>();

				for (String str : config.getStorage().getStringList("RemovalList." + key + ".Removal"))
					removal.add(UUID.fromString(str));

				removalList.put(UUID.fromString(key), removal);
			}

		}

	}

	/**
	 * Each key under Messages is read as a player UUID. put replaces any queue already held for
	 * that player.
	 */
	public void loadMessages() {

		if (config.getStorage().get("Messages.") != null) {

			for (String key : config.getStorage().getConfigurationSection("Messages.").getKeys(false)) {

				messenger.put(UUID.fromString(key), config.getStorage().getStringList("Messages." + key + ".Text"));
			}

		}

	}

}
