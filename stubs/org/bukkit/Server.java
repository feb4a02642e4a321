// Stand-in for a Bukkit server: loads plug-in jars, then fires each command typed on standard input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this stub is a class with its own load, type and main for
 * driving tests.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void load(String jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, getClass().getClassLoader());
		Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", description.get("name")));
		plugin.onEnable();
	}

	/** A line is NAME[,op][,PERMISSION...] /command args. */
	public void type(String line) {
		int slash = line.indexOf('/');
		List<String> flags = new ArrayList<>(Arrays.asList(line.substring(0, slash).trim().split(",")));
		String name = flags.remove(0);
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(new Player(name, flags.remove("op"), flags), line.substring(slash));
		pluginManager.callEvent(event);
		System.out.println((event.isCancelled() ? "blocked: " : "ran: ") + event.getMessage());
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server();
		for (String jar : jars) {
			server.load(jar);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
	}
}
