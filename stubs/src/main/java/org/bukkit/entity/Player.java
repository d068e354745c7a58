/*
 * hasPermission only matches names given at join, ignoring the operator status and plugin.yml
 * defaults Bukkit applies; sent messages are also kept for tests.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API. */
public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private final Inventory own = new Inventory(InventoryType.PLAYER, "Inventory");
	private Inventory open = own;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + ChatColor.stripColor(message));
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opens " + ChatColor.stripColor(inventory.getTitle()));
		int slot = 0;
		for(ItemStack item : inventory.getContents()) {
			System.out.println("  " + slot++ + ": " + (item == null ? "empty" : item.getType() + " " + ChatColor.stripColor(item.getItemMeta().getDisplayName())));
		}
	}

	public void closeInventory() {
		open = own;
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(open);
	}

}
