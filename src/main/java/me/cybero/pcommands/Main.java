/*
 * Plugin entry point that registers the three plate listeners with this instance and owns the
 * shared config. Each placed plate is a section in that config, keyed by locToString, with
 * command, placer, time, creator and byconsole fields. The /pcommands command prints help, creates
 * a named plate whose lore carries the binding for PlaceListener to copy into config, or reads
 * back the stored fields of the plate the player is looking at. BreakListener removes a section
 * and InteractListener reads one, so all three rely on the same key format.
 */
package me.cybero.pcommands;

import java.util.ArrayList;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new PlaceListener(this), this);
		Bukkit.getPluginManager().registerEvents(new BreakListener(this), this);
		Bukkit.getPluginManager().registerEvents(new InteractListener(this), this);
	}
	
	public void onDisable() {
		// Writes the in-memory config to disk at shutdown, in addition to the saves made by the
		// place and break listeners.
		saveConfig();
	}
	
	String prefix = ChatColor.GOLD + "[" + 
			ChatColor.GRAY + "PCommands" + ChatColor.BLACK + "] " + ChatColor.RESET;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players reach the help, give and info paths; any other sender gets a refusal.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("pcommands")) {
				if(player.hasPermission("pcommands.use")) {
					if(args.length == 0) {
						// general infomation
						player.sendMessage(ChatColor.DARK_GRAY + "-=+=--=+=--=+=--=+=-[" + 
								ChatColor.GOLD + "PCommands" + ChatColor.DARK_GRAY + 
								"]-=+=--=+=--=+=--=+=-");
						player.sendMessage(ChatColor.GOLD + "/pcommands give <true:false> " + 
						"<command>" + ChatColor.GRAY + "- Gives yourself a pressure plate in which you can " + 
						"place down to execute the command. If set to true, the command will be done by" +
						" console, otherwise it will be done by the player. " + ChatColor.RED + "Use %player% in " +
						"the command to act as the players name in console commands");
						player.sendMessage(ChatColor.GOLD + "/pcommands info " + ChatColor.GRAY + "- While looking at" +
						" a pressure plate, it will give you infomation about the cast command and when" +
						" / who set it");
						player.sendMessage(ChatColor.GOLD + "/pcommands " + ChatColor.GRAY + 
								"- Shows infomation about the avaliable commands");
						player.sendMessage(ChatColor.DARK_GRAY + "-=+=--=+=--=+=--=+=--=+=--=+=--=+=--=+=--" + 
								"=+=--=+=--=+=-");
					} else {
						if(args[0].equalsIgnoreCase("give")) {
							// The binding needs a mode and at least one command word; with fewer
							// arguments nothing is given and nothing is printed.
							if(args.length >= 3) {
								ArrayList<String> lore = new ArrayList<String>();
								// Only "true" in any case selects console mode; any other word
								// stores false.
								Boolean byconsole = Boolean.parseBoolean(args[1]);
								StringBuilder sb = new StringBuilder();
								// Joins the command words with spaces. For example, /pcommands
								// give true say hi %player% builds " say hi %player%", which is
								// trimmed below to "say hi %player%".
								for (int i = 2; i < args.length; i++) {
									player.sendMessage(args[i]);
									sb.append ( ' ' ).append ( args[i] );
								}
								String command = sb.toString();
								// drop the leading space added by the loop
								command = command.substring(1);
								ItemStack is = new ItemStack(Material.STONE_PLATE, 1);
								ItemMeta im = is.getItemMeta();
								im.setDisplayName("Pressure Commands Plate");
								// PlaceListener reads this lore by position, so the order and the
								// label texts here must stay in step with its replace calls.
								lore.add("ByConsole: " + byconsole);
								lore.add("Command: " + command);
								// Creation time in epoch milliseconds; info parses it back with
								// Long.parseLong.
								lore.add("Time: " + System.currentTimeMillis());
								lore.add("Creator: " + player.getName());
								// Placeholder only; the placer is taken from the placing player at
								// place time.
								lore.add("Placed By: " + "-----");
								im.setLore(lore);
								is.setItemMeta(im);
								player.getInventory().addItem(is);
								player.sendMessage(prefix + ChatColor.GREEN + 
										"You have given yourself a pressure plate with the " + 
										"bound command: " + command);
								return false;
							}
						} else if(args[0].equalsIgnoreCase("info")) {
							// Uses the block in the player's line of sight, up to 100 blocks away,
							// as the config key.
							Location loc = player.getTargetBlock(null, 100).getLocation();
							if(getConfig().getString(locToString(loc) + ".command") == null) {
								player.sendMessage(prefix + ChatColor.RED + 
										"Error: Unable to locate command for target pressure plate");
							} else {
								String command = getConfig().getString(locToString(loc) + ".command");
								Boolean byconsole = Boolean.parseBoolean(getConfig().getString(locToString(loc) 
										+ ".byconsole"));
								String creator = getConfig().getString(locToString(loc) + ".creator");
								String placer = getConfig().getString(locToString(loc) + ".placer");
								Long time = Long.parseLong(getConfig().getString(locToString(loc) + 
										".time"));
								player.sendMessage(ChatColor.DARK_GRAY + "-=+=--=+=--=+=--=+=-[" + 
									ChatColor.GREEN + loc.getBlockX() + ", " + loc.getBlockY() + ", " + loc.getBlockZ() +
									ChatColor.DARK_GRAY + "]-=+=--=+=--=+=--=+=-");
								player.sendMessage(ChatColor.GRAY + "Command: " + ChatColor.BLUE + command);
								player.sendMessage(ChatColor.GRAY + "ByConsole: " + ChatColor.BLUE + byconsole);
								Date date = new Date(time);
								player.sendMessage(ChatColor.GRAY + "Time: " + ChatColor.BLUE + date.toGMTString());
								player.sendMessage(ChatColor.GRAY + "Creator: " + ChatColor.BLUE + creator);
								player.sendMessage(ChatColor.GRAY + "Placed By: " + ChatColor.BLUE + placer);
								player.sendMessage(ChatColor.DARK_GRAY + "-=+=--=+=--=+=--=+=--=+=--=+=--=+=--=+=--" + 
										"=+=--=+=--=+=-");
							}
						} else {
							player.sendMessage(prefix + ChatColor.RED + 
									"Error: Unable to parse command, /pcommands for more options");
						}
					}
				} else {
					player.sendMessage(prefix + ChatColor.RED + 
							"Error: You do not have the correct permission to perform this command");
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED + "You are unable to execute this command");
		}
		return false;
	}
	
	/**
	 * Builds the config key as world/x/y/z from block coordinates, so every point inside one block
	 * maps to the same key. For example, world "world" at 10, 64, -3 gives "world/10/64/-3".
	 */
	public String locToString(Location loc) {
		return loc.getWorld().getName() + "/" + loc.getBlockX() + "/" + loc.getBlockY() + "/" + loc.getBlockZ();
	}
	
	/**
	 * Reverses locToString by splitting on "/" and reading the world name plus three integers;
	 * parseInt throws on a non-numeric part.
	 */
	public Location stringToLoc(String s) {
		String[] split = s.split("/");
		return new Location(Bukkit.getWorld(split[0]), Integer.parseInt(split[1]), 
				Integer.parseInt(split[2]), Integer.parseInt(split[3]));
	}
}
