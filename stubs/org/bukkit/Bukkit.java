// stand-in for the Bukkit API
package org.bukkit;

import java.util.Arrays;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static PluginManager pluginManager;
	static JavaPlugin plugin;
	static Set<String> commands;
	static World world = new World("world");

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender("CONSOLE");
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	// a command that plugin.yml declares goes to the plugin, any other the server runs
	public static void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if(commands.contains(words[0].toLowerCase())) {
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			// Unlike Bukkit, which would run it, this stub only prints that the command was
			// issued.
			System.out.println(sender.getName() + " issued server command: /" + line);
		}
	}
}
