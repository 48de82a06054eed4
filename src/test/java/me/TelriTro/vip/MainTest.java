/*
 * Drives Main on the stub server: one Main, enabled once after its saved config is deleted, serves
 * every test, so a setting one test changes stays for the others. Commands go through onCommand
 * with a bare Command and null arguments. Clicks go through Bukkit.click, which returns true when
 * a listener cancelled the interaction, and messages to the op are gathered in said.
 */
package me.TelriTro.vip;

import static org.bukkit.Bukkit.click;
import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MainTest {
	static Main main;
	List<String> said = new ArrayList<>();
	Player op = new Player(true) {
		public void sendMessage(String message) { said.add(message); }
	};
	Player player = new Player(false);

	@BeforeClass
	public static void enable() {
		// Removing the saved file makes the plugin start from the bundled config.yml.
		new File("plugins/config.yml").delete();
		main = new Main();
		main.onEnable();
	}

	boolean run(CommandSender sender, String label) {
		return main.onCommand(sender, new Command(), label, null);
	}

	@Test
	public void vipListsCommandsToPlayersOnly() {
		// Both the console lambda and op write into said, so the 6 counts messages from both
		// calls.
		assertFalse(run(said::add, "vip"));
		assertTrue(run(op, "vip"));
		assertEquals(6, said.size());
	}

	@Test
	public void buttonsOpenForAPass() throws Exception {
		assertFalse(run(player, "pass"));
		player.getInventory().addItem(new ItemStack(PAPER));
		assertTrue(click(player, RIGHT_CLICK_BLOCK, WOOD_BUTTON));
		player.getItemInHand().getItemMeta().setDisplayName("VIP Pass");
		assertTrue(click(player, RIGHT_CLICK_BLOCK, WOOD_BUTTON));
		assertFalse(click(player, RIGHT_CLICK_BLOCK, STONE));
		assertFalse(click(player, LEFT_CLICK_BLOCK, STONE_BUTTON));
		assertTrue(run(op, "pass"));
		assertFalse(click(op, RIGHT_CLICK_BLOCK, STONE_BUTTON));
		// JUnit builds a new instance for each test, so said holds only this test's messages.
		assertTrue(said.get(1).endsWith("Pass Accepted!"));
	}

	@Test
	public void bypassLetsOpsThroughAndIsSaved() throws Exception {
		assertTrue(click(op, RIGHT_CLICK_BLOCK, STONE_BUTTON));
		assertTrue(run(op, "bypass"));
		assertFalse(click(op, RIGHT_CLICK_BLOCK, STONE_BUTTON));
		assertTrue(click(player, RIGHT_CLICK_BLOCK, STONE_BUTTON));
		// A new Main reads the file when it is built, so this proves the setting reached disk.
		assertTrue(new Main().getConfig().getBoolean("op-bypass"));
		new File("plugins/config.yml").delete();
		main.onDisable();
		assertTrue(new Main().getConfig().getBoolean("op-bypass"));
	}
}
