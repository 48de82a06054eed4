// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN, GREEN, AQUA, RED;

	/**
	 * The code after the prefix is the ordinal here, not Bukkit's own colour code.
	 */
	public String toString() { return "\u00a7" + ordinal(); }
}
