/*
 * Runs a plate's stored command when someone steps on it. A physical interaction on a stone
 * pressure plate reads the command and byconsole fields under that block's location key, then runs
 * the command through the console or through the stepping player.
 */
package me.cybero.pcommands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {
	Main p;
	public InteractListener(Main p) {
		this.p = p;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// PHYSICAL is the action Bukkit reports for stepping on a plate, as opposed to clicking a
		// block.
		if(event.getAction() == Action.PHYSICAL && event.getClickedBlock() != null) {
			if(event.getClickedBlock().getType() == Material.STONE_PLATE) {
				if(p.getConfig().getString(p.locToString(event.getClickedBlock().getLocation()) + ".command") != null) {
					// parseBoolean gives true only for "true" in any case, so a missing or other
					// value sends the command through the player.
					Boolean byconsole = Boolean.parseBoolean(p.getConfig().getString(
							p.locToString(event.getClickedBlock().getLocation()) + ".byconsole"));
					String command = p.getConfig().getString(p.locToString(event.getClickedBlock().getLocation()) + ".command");
					if(byconsole) {
						// by console
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
					} else {
						// by player
						player.chat(command);
					}
				}
			}
		}
	}
}
