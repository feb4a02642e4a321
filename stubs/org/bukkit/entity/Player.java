// Stand-in for the Bukkit API's Player: a name, op or not, the permissions given, and a console chat.
package org.bukkit.entity;

import java.util.List;

public class Player {
	private final String name;
	private final boolean op;
	private final List<String> permissions;

	public Player(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		// Ignores op; Bukkit grants ops undeclared permissions.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
