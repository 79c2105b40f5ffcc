/*
 * Handles clicks in the online players menu, which it recognises by comparing the inventory title
 * with the coloured Menu.Title. Every click there is cancelled so that items cannot be taken.
 * Clicking another player's head runs the configured command as the clicker, with %player% set to
 * that name, while clicking one's own head only sends a message.
 */
package me.SolreLia.OnlinePlayersMenu.event.player;

import me.SolreLia.OnlinePlayersMenu.Main;
import me.SolreLia.OnlinePlayersMenu.text.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Click implements Listener {

	Main plugin;
	ConfigurationSection config;
	Messages text;

	public Click(Main pl) {
		this.plugin = pl;
		this.config = plugin.getConfig();
		this.text = plugin.getMessages();
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		
		Inventory inv = e.getInventory();
		
		String menuName = text.color(config.getString("Menu.Title"));
		
		if (inv.getTitle().equals(menuName) == false) {
			return;
		}
		
		Player player = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();

		// Cancelled before the early returns below, so empty slots and the paper are also locked.
		e.setCancelled(true);

		// Empty slots and unnamed items carry no player name
		if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
			return;
		}

		// The Next Page paper is no player, so no command runs for it
		if (item.getType() == Material.PAPER) {
			player.sendMessage("Coming Soon!");
			return;
		}

		// Stripping colour recovers the bare name; for example, Menu.ColorCode "&a" plus "Steve"
		// gives back "Steve".
		String itemName = text.strip(item.getItemMeta().getDisplayName());
		
		String cmd = config.getString("Menu.Command");
		cmd = cmd.replaceAll("%player%", itemName);
		
		Boolean sameAsPlayer = player.getName().equals(itemName);
		if (sameAsPlayer == false) {

			Bukkit.dispatchCommand(player, cmd);
			if (config.getBoolean("Menu.CloseMenu")) player.closeInventory();

		} else {
			
			String msg = text.getOwnHead().replaceAll("%command%", cmd).replaceAll("%player%", itemName);
			player.sendMessage(msg);

		}
		
	}

}
