// stand-in for the Bukkit API
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	boolean op;
	PlayerInventory inventory = new PlayerInventory();
	// the block the player looks at
	public Block target = Bukkit.getWorld("world").getBlockAt(0, 0, 0);
	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Every permission follows op alone; Bukkit checks each node and its defaults.
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
		return target;
	}

	public void chat(String line) {
		if(line.startsWith("/")) {
			Bukkit.dispatchCommand(this, line.substring(1));
		} else {
			System.out.println("<" + getName() + "> " + line);
		}
	}
}
