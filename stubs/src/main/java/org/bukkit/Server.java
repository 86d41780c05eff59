// Stand-in for the Minecraft server, not the real one: it loads the plug-in of plugin.yml, keeps the
// players of one run, hands typed commands to the plug-in, fires its events and runs the scheduler.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

/**
 * A class here, whereas Bukkit's Server is an interface; the typed-line driving, the output list
 * and main have no counterpart in it.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final World world = new World();
    /** Every chat line printed, as "[NAME] text". */
    public final List<String> output = new ArrayList<>();
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender("console");
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in, with its data folder under folder/plugins. */
    public Server(File folder) throws ReflectiveOperationException {
        this.folder = folder;
        Bukkit.server = this;
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.getPluginLoader().enablePlugin(plugin);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public File getWorldContainer() {
        return folder;
    }

    /** Null for an unknown, offline or null id. */
    public Player getPlayer(UUID id) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public Player player(String name) {
        return players.get(name);
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    public void stop() {
        plugin.getPluginLoader().disablePlugin(plugin);
    }

    /** One typed line; what it throws is printed, and the server goes on. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("join")) {
                Player player = players.computeIfAbsent(words[1], name -> new Player(name, new Location(world, 0, 64, 0)));
                player.setOp(words.length > 2 && words[2].equals("op"));
                world.getEntities().add(player);
                print(player.getName() + " joined");
                // The join line is printed before the event fires, and no listener can change it,
                // unlike Bukkit, where the event carries the join message.
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("quit")) {
                players.get(words[1]).remove();
                // No PlayerQuitEvent is fired here, unlike Bukkit.
                print(words[1] + " left the game");
            } else if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    for (Entity entity : new ArrayList<>(world.getEntities())) {
                        if (entity instanceof Player) {
                            ((Player) entity).move();
                        }
                    }
                    scheduler.tick();
                }
            } else if (words[0].equals("console")) {
                command(console, words);
            } else if (words[0].equals("show")) {
                Player player = players.get(words[1]);
                print(player.getName() + " at " + player.getLocation() + " health " + player.getHealth()
                        + " holds " + Arrays.toString(player.getInventory().getContents()).replace(", null", "").replace("null", ""));
            } else if (players.containsKey(words[0]) && world.getEntities().contains(players.get(words[0]))) {
                act(players.get(words[0]), words);
            } else {
                print("Unknown line, or " + words[0] + " is not online: " + line);
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    private void act(Player player, String[] words) {
        if (words[1].startsWith("/")) {
            command(player, words);
        } else if (words[1].equals("left") || words[1].equals("right")) {
            Action action = words[1].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR;
            pluginManager.callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.HAND));
        } else if (words[1].equals("tp")) {
            double[] n = Arrays.stream(words, 2, words.length).mapToDouble(Double::parseDouble).toArray();
            Location to = new Location(world, n[0], n[1], n[2]);
            player.teleport(n.length > 3 ? to.setDirection(new Vector(n[3], n[4], n[5])) : to.setDirection(player.getLocation().getDirection()));
        } else if (words[1].equals("drop")) {
            ItemStack stack = player.getInventory().takeItemInMainHand();
            if (stack != null) {
                world.getEntities().add(new Item(stack, player.getLocation()));
            }
        } else if (words[1].equals("pickup")) {
            for (Entity entity : new ArrayList<>(world.getEntities())) {
                if (entity instanceof Item && entity.getLocation().distance(player.getLocation()) <= 2) {
                    PlayerPickupItemEvent event = new PlayerPickupItemEvent((Item) entity);
                    pluginManager.callEvent(event);
                    if (!event.isCancelled()) {
                        entity.remove();
                        player.getInventory().addItem(((Item) entity).getItemStack());
                    }
                }
            }
        } else {
            print("Unknown line: " + String.join(" ", words));
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[1].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            print("Unknown command: " + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    /** Reads one line an action from standard input, in the folder it runs in, until stop or the end. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                server.handle(line);
            }
        }
        server.stop();
    }
}
