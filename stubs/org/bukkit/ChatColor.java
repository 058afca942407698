// stand-in for the Bukkit API
package org.bukkit;

public enum ChatColor {
	BLACK('0'), BLUE('9'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), GOLD('6'), RESET('r');
	char code;
	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String s) {
		// Bukkit removes only valid color codes.
		return s.replaceAll("\u00a7.", "");
	}
}
