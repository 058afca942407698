/*
 * Cleans up a plate's saved record when a player breaks it. If a stone pressure plate has a stored
 * command under that block's location key, it deletes the stored fields, saves the config and
 * tells the player.
 */
package me.cybero.pcommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener {
	Main p;
	public BreakListener(Main p) {
		this.p = p;
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		if(event.getBlock().getType() == Material.STONE_PLATE) {
			// Only plates with a saved command count; a plain stone plate breaks with no message
			// and no config change.
			if(p.getConfig().getString(p.locToString(event.getBlock().getLocation()) + ".command") != null) {
				p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".command", null);
				p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".placer", null);
				p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".time", null);
				p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".creator", null);
				p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".byconsole", null);
				p.getConfig().set(p.locToString(event.getBlock().getLocation()), null);
				p.saveConfig();
				player.sendMessage(p.prefix + ChatColor.GREEN + 
						"Success: You have broken a pressure command plate!");
			}
		}
	}
}
