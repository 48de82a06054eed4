// Bukkit stand-in: colours print as nothing here.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN, GREEN, AQUA, RED;

	public String toString() { return ""; }
}
