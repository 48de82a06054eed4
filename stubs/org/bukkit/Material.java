// Bukkit stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only five materials exist here, unlike Bukkit's full list.
	 */
	AIR, PAPER, STONE, STONE_BUTTON, WOOD_BUTTON
}
