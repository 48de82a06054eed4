/*
 * Lets stone and wooden buttons be pressed only by players holding a named paper pass, or by
 * operators while an operator bypass is switched on. Commands hand out passes and flip the bypass,
 * and the interact handler reads the same two config keys, "pass-name" and "op-bypass", on every
 * button click, so a toggle takes effect on the next click.
 */
package me.TelriTro.vip;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Registers this plugin as its own listener; without it onInteract never runs and buttons
		// work for everyone.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		// Writes the in-memory config back to disk at shutdown.
		this.saveConfig();
	}
	
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]){
		  // Returning false here makes Bukkit show the command's usage message after the text.
		  if(!(sender instanceof Player)){
			  sender.sendMessage("You cannot use VIP Passes commands if you're not a player.");
			  return false;
		  }
		  
		  Player p = (Player)sender;
		  
		  // Dispatch goes by the label as typed, so an alias with a different label falls through
		  // to the final return false.
		  if(commandLabel.equalsIgnoreCase("vip")){
			  p.sendMessage(ChatColor.DARK_GREEN + "--- Listing Commands for VIP Passes ---");
			  p.sendMessage(ChatColor.GREEN + "--- /vip (Brings up this menu) ---");
			  p.sendMessage(ChatColor.GREEN + "--- /pass (Gives the sender a VIP Pass) ---");
			  p.sendMessage(ChatColor.GREEN + "--- /bypass (*Toggle* Grants OPs the ability to bypass Pass checks) ---");
			  p.sendMessage(ChatColor.DARK_GREEN + "-------------------------------------");
			  return true;
		  } else if(commandLabel.equalsIgnoreCase("pass") && p.hasPermission("vip.pass")){
			  ItemStack pass = new ItemStack(Material.PAPER);
			  ItemMeta passmeta = pass.getItemMeta();
			 
			  // This AQUA-prefixed name is the exact string onInteract compares against, ignoring
			  // case, so changing "pass-name" stops older passes from matching.
			  passmeta.setDisplayName(ChatColor.AQUA + this.getConfig().getString("pass-name"));

			  pass.setItemMeta(passmeta);
			  
			  p.getInventory().addItem(pass);
			  p.sendMessage(ChatColor.GREEN + "Pass Granted!");
			  return true;
		  } else if(commandLabel.equalsIgnoreCase("bypass") && p.hasPermission("vip.togglebypass")) {
			  // A missing "op-bypass" key reads as false, so the first toggle turns the bypass on.
			  if(this.getConfig().getBoolean("op-bypass") == true){
				  this.getConfig().set("op-bypass", false);
				  p.sendMessage(ChatColor.GREEN + "OP Bypass changed to: " + ChatColor.RED + "False");
			  } else {
				  this.getConfig().set("op-bypass",  true);
				  p.sendMessage(ChatColor.GREEN + "OP Bypass changed to: " + ChatColor.AQUA + "True");
			  }
			  // Saved straight away so the new setting survives a restart.
			  this.saveConfig();
			  return true;
		  }
		return false;
	  }
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		// Left clicks, clicks in the air and physical triggers are never checked.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		
		if(e.getClickedBlock().getType() == Material.STONE_BUTTON || e.getClickedBlock().getType() == Material.WOOD_BUTTON){
			// Without paper in hand, only the operator bypass can allow the press.
			if(p.getItemInHand().getType() != Material.PAPER){
				if(this.getConfig().getBoolean("op-bypass") == true){
					if(p.isOp()){
						p.sendMessage(ChatColor.GREEN + "OP Bypass Accepted!");
					} else {
						// Cancelling the event is what stops the button from being pressed.
						e.setCancelled(true);
						p.sendMessage(ChatColor.RED + "Access Denied!");
					}
				} else {
				e.setCancelled(true);
				p.sendMessage(ChatColor.RED + "Access Denied!");
			  }
			} else {
				 // A pass is recognised only by its display name matched case-insensitively
				 // against AQUA + "pass-name", which an anvil cannot type. A PAPER with no
				 // display name falls through to the bypass check.
				 if(p.getItemInHand().getItemMeta().hasDisplayName()
						 && p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.AQUA + this.getConfig().getString("pass-name"))){
						p.sendMessage(ChatColor.GREEN + "Pass Accepted!");
						// Returning leaves the event uncancelled, so the button works.
						return;
					  } else {
						if(this.getConfig().getBoolean("op-bypass") == true){
				      	   if(p.isOp()){
								p.sendMessage(ChatColor.GREEN + "OP Bypass Accepted!");
							} else {
								e.setCancelled(true);
								p.sendMessage(ChatColor.RED + "Access Denied!");
							}
						 } else {
							e.setCancelled(true);
							p.sendMessage(ChatColor.RED + "Access Denied!");
						}
					  }
			}
		}
	}
}
