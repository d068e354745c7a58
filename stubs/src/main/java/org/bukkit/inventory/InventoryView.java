package org.bukkit.inventory;

/** Stand-in for the Bukkit API. */
public class InventoryView {

	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

}
