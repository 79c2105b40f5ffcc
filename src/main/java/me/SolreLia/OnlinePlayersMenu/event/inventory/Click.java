/*
 * Handles clicks in the configured player menu. It recognises the menu by its translated title and
 * cancels every click on it. It then runs Menu.Command as the clicking player, with %player% set
 * to the clicked item's display name. Clicking one's own name sends a message instead.
 */
package me.SolreLia.OnlinePlayersMenu.event.inventory;

import me.SolreLia.OnlinePlayersMenu.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Click implements Listener {
	public Main plugin;
	
	public Click(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Inventory inv = e.getInventory();
		String menuName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Menu.Title"));
		
		// Colour codes in Menu.Title are translated first so the text matches the title as
		// displayed.
		if (inv.getTitle().equals(menuName) == false) { return; } 
		if (e.getWhoClicked() instanceof Player == false) { return; } 	
		 
		Player player = (Player) e.getWhoClicked(); ItemStack item = e.getCurrentItem();
		
		// Empty slots and clicks outside the menu carry no item to act on
		if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
			e.setCancelled(true);
			return;
		}
		
		if(item.getType()==Material.PAPER) {
			player.sendMessage("Coming Soon!");
		}
		
		// Cancelling before dispatch keeps items from being taken out of the menu, whether or not
		// a command runs.
		e.setCancelled(true);
		
		String itemName = item.getItemMeta().getDisplayName();
		String confCommand = plugin.getConfig().getString("Menu.Command");
		// For example, "tp %player%" with an item named Steve becomes "tp Steve".
		confCommand = confCommand.replaceAll("%player%", itemName);
		Boolean sameAsPlayer = player.getName().equals(itemName);
		
		if(sameAsPlayer == false) {
			Bukkit.dispatchCommand(player,confCommand);
			if(plugin.getConfig().getBoolean("Menu.CloseMenu") == true ) {
				player.closeInventory();
			}
		} else {
			String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix")+plugin.getConfig().getString("ClickedOwnHeadMessage") );
			// The raw template still holds %player%, so the next replacement fills both that and
			// the message's own placeholder.
			msg = msg.replaceAll("%command%", plugin.getConfig().getString("Menu.Command"));
			msg = msg.replaceAll("%player%", itemName);
			player.sendMessage(msg);
		}
	}
}
