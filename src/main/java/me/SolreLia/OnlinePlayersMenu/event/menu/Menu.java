/*
 * Builds a chest inventory of player heads, one per online player, and opens it for the command
 * sender. The size grows in rows of nine from the online count. Each head is named with the
 * configured colour code plus the player's name, and its lore is filled from the configured
 * template. Click later recovers the name from that display name.
 */
package me.SolreLia.OnlinePlayersMenu.event.menu;

import java.util.List;

import me.SolreLia.OnlinePlayersMenu.Main;
import me.SolreLia.OnlinePlayersMenu.text.Messages;
import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Menu {

	Main plugin;
	ConfigurationSection config;
	Messages text;

	public Menu(Main pl) {
		plugin = pl;
		config = plugin.getConfig();
		text = plugin.getMessages();
	}

	public boolean onCommand(CommandSender sendi) {
		Player player = (Player) sendi;
		// Counts the online players minus the sender. For example, 10 online gives 9; since 9 >=
		// 9, the menu grows to 18, and then 9 < 18 ends the loop by setting i to 6.
		int playerCount = Bukkit.getOnlinePlayers().size() - 1;
		String menuName = text.color(config.getString("Menu.Title"));
		// Grow the menu one row at a time until it fits, capped at 54 slots
		int menuSize = 9;
		for (int i = 0; i <= 6; i++) {
			if (playerCount >= menuSize) {
				if (menuSize >= 45) {
					menuSize = 54;
				} else {
					menuSize += 9;
				}

			} else {
				i = 6;
			}
		}
		
		Inventory inv = Bukkit.getServer().createInventory(null, menuSize, menuName);

		
		// Populate the named inventory
		
		List<Player> playerList = (List<Player>)Bukkit.getServer().getOnlinePlayers();
		
		int i = 0;
		
		for (Player currentPlayer : playerList) {
			// The menu holds at most 54 slots, so any further players are left out
			if (i >= menuSize) {
				break;
			}
			
			ItemStack item = createItem(Material.SKULL_ITEM, playerList.get(i).getName());
			skullItem(item, currentPlayer);
			inv.setItem(i, item);
			
			if (menuSize >= 54) {
				// This runs on every pass once the size is 54, so slot 45 ends up holding
				// the paper item.
				inv.setItem(45, createItem(Material.PAPER, "Next Page"));
			}
			
			i++;
			
		}

		show(player, inv);
		
		return true;

	}

	private ItemStack skullItem(ItemStack skull, Player player) {

		// Data value 3 selects the player-head form of SKULL_ITEM, so the owner set below controls
		// the skin shown.
		skull.setDurability((short) 3);

		SkullMeta sm = (SkullMeta) skull.getItemMeta();
		sm.setOwner(player.getName());
		skull.setItemMeta(sm);

		return skull;

	}

	private ItemStack createItem(ItemStack item, String playerName) {

		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(color(config.getString("Menu.ColorCode") + playerName));

		List<String> lore = config.getStringList("Menu.Lore");

		String cmd = config.getString("Menu.Command");

		// Substitutions run in order. %command% comes first, so a command such as "tp %player%"
		// has its %player% filled by the next step. PlaceholderAPI runs next if present, then
		// colour codes.
		for (int i = 0; i <= lore.size() - 1; i++) {

			lore.set(i, lore.get(i).replaceAll("%command%", cmd));

			lore.set(i, lore.get(i).replace("%player%", playerName));

			if (this.plugin.PlaceholderAPI) {
				// Bukkit.getPlayer looks up the head's player by name for PlaceholderAPI.
				lore.set(i, PlaceholderAPI.setPlaceholders(Bukkit.getPlayer(playerName), lore.get(i)));
			}

			lore.set(i, color(lore.get(i)));

		}

		meta.setLore(lore);

		item.setItemMeta(meta);

		return item;

	}
	
	private String color(String str) {
		return ChatColor.translateAlternateColorCodes('&', str);
	}

	private ItemStack createItem(Material item, String name) {

		return createItem(new ItemStack(item), name);

	}

	public void show(Player p, Inventory inv) {
		p.openInventory(inv);
	}

}
