// Bukkit stand-in: a player holding one item.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final boolean op;
	private ItemStack hand = new ItemStack(Material.AIR);

	public Player(boolean op) { this.op = op; }
	public void sendMessage(String message) { System.out.println(message); }
	/**
	 * Any permission name gives the op flag, and addItem below only replaces the held item, unlike
	 * Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public PlayerInventory getInventory() { return item -> hand = item; }
	public ItemStack getItemInHand() { return hand; }
	public interface PlayerInventory { void addItem(ItemStack item); }
}
