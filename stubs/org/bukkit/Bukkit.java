// Bukkit stand-in: the server and its start.
package org.bukkit;

import java.util.*;
import me.TelriTro.vip.Main;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		Main plugin = new Main();
		plugin.onEnable();
		CommandSender sender = args[0].equals("console") ? System.out::println : new Player(args[0].equals("op"));
		for (Scanner in = new Scanner(System.in); in.hasNext();) {
			String word = in.next();
			if (word.startsWith("/"))
				plugin.onCommand(sender, new Command(), word.substring(1), null);
			else
				System.out.println(word + (click((Player) sender, Action.RIGHT_CLICK_BLOCK, Material.valueOf(word)) ? " stays up" : " is pressed"));
		}
		plugin.onDisable();
	}

	public static boolean click(Player player, Action action, Material block) throws Exception {
		PlayerInteractEvent e = new PlayerInteractEvent(player, action, () -> block);
		pluginManager.callEvent(e);
		return e.isCancelled();
	}

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

		public void callEvent(Object event) throws Exception {
			for (Listener listener : listeners)
				for (java.lang.reflect.Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		}
	}
}
