// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static final File file = new File("plugins/config.yml");
	private Map<String, Object> values;

	{
		// The config is read once, at construction, from plugins/config.yml or the bundled
		// resource, not from the plugin's own data folder as in Bukkit.
		try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			values = new Yaml().load(in);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
	public FileConfiguration getConfig() { return new FileConfiguration(); }

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public class FileConfiguration {
		public String getString(String key) { return (String) values.get(key); }
		public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
		public void set(String key, Object value) { values.put(key, value); }
	}
}
