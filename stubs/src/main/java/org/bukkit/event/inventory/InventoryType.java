package org.bukkit.event.inventory;

/** Stand-in for the Bukkit API. */
public enum InventoryType {
	HOPPER, PLAYER
}
