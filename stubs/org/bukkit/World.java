// stand-in for the Bukkit API
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	String name;
	Map<String, Block> blocks = new HashMap<>();
	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		// Blocks are kept in memory only.
		return blocks.computeIfAbsent(x + "/" + y + "/" + z, k -> new Block(new Location(this, x, y, z)));
	}
}
