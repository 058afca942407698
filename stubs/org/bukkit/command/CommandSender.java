// stand-in for the Bukkit API
package org.bukkit.command;

import org.bukkit.ChatColor;

public class CommandSender {
	String name;
	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		// Colors are stripped; Bukkit sends them.
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
}
