/*
 * Loads plugin.yml, constructs and enables its main class, then replays typed join, click and
 * command lines. dispatchCommand ignores onCommand's result, so a false return never prints the
 * usage text as Bukkit does.
 */
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server and its plug-in manager, run from typed lines. */
public class Server {

	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onLoad();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split(" +");
			if(words[0].equals("join")) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			}else if(words[1].equals("click")) {
				server.click(server.players.get(words[0]), Integer.parseInt(words[2]));
			}else {
				server.dispatchCommand(server.players.get(words[0]), line.split("/", 2)[1]);
			}
		}
		server.plugin.onDisable();
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player join(String name, String... permissions) {
		players.put(name, new Player(name, permissions));
		return players.get(name);
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		if(commands.containsKey(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public InventoryClickEvent click(Player player, int slot) throws Exception {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), slot);
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				// Matching handlers run in reflection order, without Bukkit's priorities.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event;
	}

}
