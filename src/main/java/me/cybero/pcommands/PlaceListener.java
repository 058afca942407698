/*
 * Turns a placed command plate item into a stored binding. When a stone pressure plate whose
 * display name, with colours stripped, contains the plate title is placed, its lore fields are
 * copied into the config section for the new block's location. The placer is recorded and the
 * config is saved at once.
 */
package me.cybero.pcommands;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceListener implements Listener {
	Main p;
	public PlaceListener(Main p) {
		this.p = p;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		if(event.getItemInHand().getType() == Material.STONE_PLATE) {
			if(event.getItemInHand().getItemMeta().hasDisplayName() && 
					ChatColor.stripColor(event.getItemInHand().getItemMeta().getDisplayName())
					.contains("Pressure Commands Plate")) {
					// The lore needs at least four lines in the order the give command writes
					// them. Each label is removed with replace, so "Command: say hi" stores "say
					// hi".
					ArrayList<String> lore = new ArrayList<String>(event.getItemInHand().getItemMeta().getLore());
					// 0 = ByConsole; 1 = Command; 2 = Time; 3 = Creator; 4 = PlacedBy
					p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".command", 
							lore.get(1).replace("Command: ", ""));

					p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".placer", 
							player.getName());
					p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".time", 
							lore.get(2).replace("Time: ", ""));
					p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".creator", 
							lore.get(3).replace("Creator: ", ""));
					p.getConfig().set(p.locToString(event.getBlock().getLocation()) + ".byconsole", 
							lore.get(0).replace("ByConsole: ", ""));
					p.saveConfig();
					player.sendMessage(p.prefix + ChatColor.GREEN + 
							"Success: You have placed a pressure command plate!");
				}
		}
	}
}
