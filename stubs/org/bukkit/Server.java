// stand-in for a Minecraft server: loads the plugin and plays a player from its console
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	// reads plugin.yml, creates its main class with its config in plugins/<name> and enables it
	public static JavaPlugin load(File plugins) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Bukkit.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		Bukkit.plugin.config = new FileConfiguration(new File(plugins, yml.get("name") + "/config.yml"));
		Bukkit.commands = ((Map<String, Object>) yml.get("commands")).keySet();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.plugin.onEnable();
		return Bukkit.plugin;
	}

	// one console line: the player's command or chat, a move of the player, or a console command
	public static void run(Player player, String line) throws Exception {
		String[] w = line.split(" ");
		PluginManager events = Bukkit.getPluginManager();
		if(line.startsWith("/")) {
			player.chat(line);
		} else if(!line.matches("(look|place|step|break)( -?\\d+){3}")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		} else {
			Block block = Bukkit.world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
			ItemStack item = player.getInventory().getItemInHand();
			if(w[0].equals("look")) {
				player.target = block;
			} else if(w[0].equals("step")) {
				// Any block gets a PHYSICAL event here; a real server sends one only for blocks
				// such as pressure plates.
				events.callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, block));
			} else if(w[0].equals("break")) {
				events.callEvent(new BlockBreakEvent(block, player));
				// The block becomes air whatever the listeners did, since this stub event cannot
				// be cancelled.
				block.setType(Material.AIR);
			} else if(item != null) {
				events.callEvent(new BlockPlaceEvent(block, item, player));
				block.setType(item.getType());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		Player player = new Player(args.length > 0 ? args[0] : "Steve", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			run(player, line);
		}
		plugin.onDisable();
	}
}
