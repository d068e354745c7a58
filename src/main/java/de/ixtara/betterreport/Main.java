/*
 * Bukkit plugin that lets a player with the create permission run /report with one name, pick a
 * category from a five-slot hopper menu, and have the report sent to every online player holding
 * the show permission. The command handler stores the typed name per player in a static weak map,
 * then opens the menu. The click listener reads that entry back when building the message. The
 * menu items are filled once in onEnable, which must run before any command opens the inventory.
 */
package de.ixtara.betterreport;

import java.util.WeakHashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Maps each reporting player to the name typed after /report; a later /report by the same
	 * player replaces the entry, and the code never removes entries explicitly.
	 */
	private static WeakHashMap<Player, String> content = new WeakHashMap<Player, String>();
	
	private static final String PREFIX = ChatColor.DARK_GRAY + "[" + ChatColor.RED + "BetterReport" + ChatColor.DARK_GRAY + "] ";
	
	/**
	 * One inventory instance is shared by all players, and onClick recognises the menu by equality
	 * with this object rather than by its title.
	 */
	private static Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.GOLD + "BetterReports " + ChatColor.DARK_GRAY + "by Jordan Sample");
	
	@Override
	public void onEnable() {
		// Registering this instance as a listener is what routes inventory clicks to onClick.
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[BetterReport] Das Plugin aktiviert.");
		// Without this call the hopper opens empty and no click can match a category.
		initializeInv();
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		System.out.println("[BetterReport] Das Plugin deaktiviert.");
		super.onDisable();
	}
	
	@Override
	public void onLoad() {
		System.out.println("[BetterReport] Das Plugin neu geladen.");
		super.onLoad();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, get no reply, yet true is still
		// returned, so Bukkit shows no usage text.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			//	/Report [name]
			
			if(cmd.getName().equalsIgnoreCase("report") && p.hasPermission("betterreport.create")) {
				// Only exactly one argument is handled; zero or several arguments do nothing.
				// Because "info" and "help" are checked first, a player with either name cannot be
				// reported.
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("info")) {
						p.sendMessage(PREFIX + ChatColor.GRAY + " This plugin was developed by Jordan Sample.");
					}else if(args[0].equalsIgnoreCase("help")) {
						p.sendMessage(ChatColor.RED + "HELP:\n" + ChatColor.GRAY + "/report info - Show the name of the developer.\n/report [username] - Create a report.");
					}else {
						// The name is stored before the menu opens so that the click handler can
						// find it for this player.
						content.put(p, args[0]);
						p.openInventory(inv);
					}
				}
			}
			
		}
		
		return true;
	}
	
	private void initializeInv() {
		
		ItemStack boot = new ItemStack(Material.DIAMOND_BOOTS, 1);
		ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
		ItemStack paper = new ItemStack(Material.PAPER, 1);
		ItemStack flint = new ItemStack(Material.FLINT_AND_STEEL, 1);
		ItemStack iron = new ItemStack(Material.IRON_FENCE, 1);
		
		ItemMeta bootM = boot.getItemMeta();
		ItemMeta swordM = sword.getItemMeta();
		ItemMeta paperM = paper.getItemMeta();
		ItemMeta flintM = flint.getItemMeta();
		ItemMeta ironM = iron.getItemMeta();
		
		bootM.setDisplayName(ChatColor.GOLD + "Movementcheats");
		swordM.setDisplayName(ChatColor.GOLD + "Combatcheats");
		paperM.setDisplayName(ChatColor.GOLD + "Chatabuse");
		flintM.setDisplayName(ChatColor.GOLD + "Griefing");
		ironM.setDisplayName(ChatColor.GOLD + "Other");
		
		boot.setItemMeta(bootM);
		sword.setItemMeta(swordM);
		paper.setItemMeta(paperM);
		flint.setItemMeta(flintM);
		iron.setItemMeta(ironM);
		
		// Slots 0 to 4 fill the whole hopper. Clicks are matched by material, not slot, so each
		// category needs a distinct material.
		inv.setItem(0, boot);
		inv.setItem(1, sword);
		inv.setItem(2, paper);
		inv.setItem(3, flint);
		inv.setItem(4, iron);
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Every click is cancelled while this menu is the top inventory, including clicks in the
		// player's own inventory below, so no item can be taken out of or put into the menu.
		if(p.getOpenInventory().getTopInventory().equals(inv)) {
			e.setCancelled(true);
			// Only clicks on an item inside the menu itself lead to a report; cancelled clicks in
			// the lower inventory send nothing and keep the menu open.
			if(e.getCurrentItem() != null && inv.equals(e.getClickedInventory())) {
				Material m = e.getCurrentItem().getType();
				
				// The materials are distinct, so at most one branch runs. For example, after
				// "/report Steve", clicking the boots tells staff that the reporter has reported
				// Steve for Movementcheats.
				if(m == Material.DIAMOND_BOOTS) {
					for(Player onlinePlayer : getServer().getOnlinePlayers()) {
						if(onlinePlayer.hasPermission("betterreport.show")) {
							onlinePlayer.sendMessage(PREFIX + ChatColor.RED + p.getName() + ChatColor.GRAY + " has reported " + ChatColor.RED + content.get(p) + ChatColor.GRAY + " for " + ChatColor.RED + "Movementcheats" + ChatColor.GRAY + ".");
						}
					}
				}
				if(m == Material.STONE_SWORD) {
					for(Player onlinePlayer : getServer().getOnlinePlayers()) {
						if(onlinePlayer.hasPermission("betterreport.show")) {
							onlinePlayer.sendMessage(PREFIX + ChatColor.RED + p.getName() + ChatColor.GRAY + " has reported " + ChatColor.RED + content.get(p) + ChatColor.GRAY + " for " + ChatColor.RED + "Combatcheats" + ChatColor.GRAY + ".");
						}
					}
				}
				if(m == Material.PAPER) {
					for(Player onlinePlayer : getServer().getOnlinePlayers()) {
						if(onlinePlayer.hasPermission("betterreport.show")) {
							onlinePlayer.sendMessage(PREFIX + ChatColor.RED + p.getName() + ChatColor.GRAY + " has reported " + ChatColor.RED + content.get(p) + ChatColor.GRAY + " for " + ChatColor.RED + "Chatabuse" + ChatColor.GRAY + ".");
						}
					}
				}
				if(m == Material.FLINT_AND_STEEL) {
					for(Player onlinePlayer : getServer().getOnlinePlayers()) {
						if(onlinePlayer.hasPermission("betterreport.show")) {
							onlinePlayer.sendMessage(PREFIX + ChatColor.RED + p.getName() + ChatColor.GRAY + " has reported " + ChatColor.RED + content.get(p) + ChatColor.GRAY + " for " + ChatColor.RED + "Griefing" + ChatColor.GRAY + ".");
						}
					}
				}
				if(m == Material.IRON_FENCE) {
					for(Player onlinePlayer : getServer().getOnlinePlayers()) {
						if(onlinePlayer.hasPermission("betterreport.show")) {
							onlinePlayer.sendMessage(PREFIX + ChatColor.RED + p.getName() + ChatColor.GRAY + " has reported " + ChatColor.RED + content.get(p) + ChatColor.GRAY + " for " + ChatColor.RED + "Other" + ChatColor.GRAY + ".");
						}
					}
				}
				// Closing and confirming follow every non-null click in the menu, whatever category matched.
				p.closeInventory();
				p.sendMessage(PREFIX + ChatColor.GRAY + "You have successful create a report.");
			}
		}
		
	}

}
