/*
 * Hopper type gets five slots, any other thirty-six.
 */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** Stand-in for the Bukkit API. */
public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, String title) {
		this.title = title;
		items = new ItemStack[type == InventoryType.HOPPER ? 5 : 36];
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

}
