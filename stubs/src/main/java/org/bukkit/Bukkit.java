/*
 * createInventory here discards the owner.
 */
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API. */
public final class Bukkit {

	public static Server server;

	public static Inventory createInventory(Object owner, InventoryType type, String title) {
		return new Inventory(type, title);
	}

}
