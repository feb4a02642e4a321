/*
 * On enable, writes the default config if absent, then registers a CommandListener.
 */
package me.priveren.CommandL;

import org.bukkit.plugin.java.JavaPlugin;

public class commandL extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new CommandListener(this), this);
	}
}
