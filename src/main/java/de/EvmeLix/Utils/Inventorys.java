/*
 * Builds the inventories an admin sees: a 27-slot console in which every slot holds a named item
 * with lore, and anvil windows that are opened by sending the open-window packet directly and
 * installing a FakeAnvil as the player's server-side container. Both anvil paths follow the same
 * order: take the next container id, tell the client to open an anvil with that id, bind the same
 * id to the server container, then put paper in slot 0. itemCreator builds one stack with a name
 * and lore, while inv() builds its stacks inline.
 */
package de.EvmeLix.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {
	/**
	 * Returns a new inventory on each call. The 27 slots form three rows of nine, and the setItem
	 * calls below set each index from 0 to 26 exactly once, so no slot is left empty.
	 */
	public static Inventory inv() {
		Inventory inv1 = Bukkit.createInventory(null, 27, ChatColor.DARK_GREEN+ "§lAdminConsole");

		ItemStack clock = new ItemStack(Material.WATCH);
		ItemMeta clock_meta = clock.getItemMeta();
		clock_meta.setDisplayName(ChatColor.GREEN + "§lSet the Time");
		List<String> lore = new ArrayList<String>();
		lore.add("If you click on it, you change the time");
		clock_meta.setLore(lore);
		lore.clear();
		clock.setItemMeta(clock_meta);
		
		ItemStack iron_sword = new ItemStack(Material.IRON_SWORD);
		ItemMeta iron_sword_meta = iron_sword.getItemMeta();
		iron_sword_meta.setDisplayName(ChatColor.GOLD + "§lGOD SWORD");
		List<String> lore1 = new ArrayList<String>();
		lore1.add("Right click on a player to kill him");
		iron_sword_meta.setLore(lore1);
		lore1.clear();
		iron_sword.setItemMeta(iron_sword_meta);
		
		// The third constructor argument is the damage value, which picks the pane variant. This
		// same stack fills slots 6, 19, 25 and 26.
		ItemStack barrier = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta barrier_meta = barrier.getItemMeta();
		barrier_meta.setDisplayName(ChatColor.RED + "§lComing Soon");
		List<String> lore2 = new ArrayList<String>();
		lore2.add(ChatColor.GOLD + "Add Soon");
		barrier_meta.setLore(lore2);
		lore2.clear();
		barrier.setItemMeta(barrier_meta);
		
		ItemStack redstone = new ItemStack(Material.REDSTONE);
		ItemMeta redstone_meta = redstone.getItemMeta();
		redstone_meta.setDisplayName(ChatColor.DARK_GREEN + "§lUpdate Checker");
		List<String> lore5 = new ArrayList<String>();
		lore5.add("Check for a Update");
		redstone_meta.setLore(lore5);
		lore5.clear();
		redstone.setItemMeta(redstone_meta);
		
		ItemStack map = new ItemStack(Material.MAP);
		ItemMeta map_meta = map.getItemMeta();
		map_meta.setDisplayName(ChatColor.DARK_GREEN + "§lConsole");
		List<String> lore4 = new ArrayList<String>();
		lore4.add("Add Soon");
		map_meta.setLore(lore4);
		lore4.clear();
		map.setItemMeta(map_meta);

		// This filler pane has a name that is only a colour code and one empty lore line. It fills
		// every slot with no action: 1, 3, 5, 7, 9 to 17, 20 and 24.
		ItemStack frei = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		ItemMeta frei_meta = frei.getItemMeta();
		frei_meta.setDisplayName(ChatColor.GOLD +"");
		List<String> lore11 = new ArrayList<String>();
		lore11.add("");
		frei_meta.setLore(lore11);
		lore11.clear();
		frei.setItemMeta(frei_meta);

		ItemStack vanish = new ItemStack(Material.GLASS, 1, (short)4);
		ItemMeta vanish_meta = vanish.getItemMeta();
		vanish_meta.setDisplayName(ChatColor.GOLD + "Vanish/UnVanish");
		List<String> lore12 = new ArrayList<String>();
		lore12.add("Set Vanish and UnVanish");
		vanish_meta.setLore(lore12);
		lore12.clear();
		vanish.setItemMeta(vanish_meta);
		
		// Each SkullCreator call gets a name string and a formatted label. The three results sit
		// side by side in bottom-row slots 21 to 23.
		ItemStack gmc = SkullCreator.create("SampleCrafter", "§6§lCreative");

		ItemStack gms = SkullCreator.create("steve", "§6§lSurvival");

		ItemStack gmss = SkullCreator.create("CCTV", "§6§lSpectator");


		// By row, top slots 0 to 8 hold the clock, sword, map, pane and redstone with fillers
		// between them. Middle slots 9 to 17 are all filler, and bottom slots 18 to 26 start with
		// vanish and hold the skulls in the centre.
		inv1.setItem(0, clock);
		inv1.setItem(2, iron_sword);
		inv1.setItem(8, redstone);
		inv1.setItem(3, frei);
		inv1.setItem(5, frei);
		inv1.setItem(6, barrier);
		inv1.setItem(7, frei);
		inv1.setItem(1, frei);
		inv1.setItem(4, map);
		inv1.setItem(9, frei);
		inv1.setItem(10, frei);
		inv1.setItem(11, frei);
		inv1.setItem(12, frei);
		inv1.setItem(13, frei);
		inv1.setItem(14, frei);
		inv1.setItem(15, frei);
		inv1.setItem(16, frei);
		inv1.setItem(17, frei);
		inv1.setItem(22, gmc);
		inv1.setItem(21, gms);
		inv1.setItem(23, gmss);
		inv1.setItem(18, vanish);
		inv1.setItem(19, barrier);
		inv1.setItem(20, frei);
		inv1.setItem(24, frei);
		inv1.setItem(25, barrier);
		inv1.setItem(26, barrier);
		
		return inv1;
	}
	
	
	
	/**
	 * Opens the anvil for the player at once, as a side effect, and returns the top inventory of
	 * the FakeAnvil that is now active for them.
	 */
	public static Inventory inv2(Player player) {			
			EntityPlayer entityPlayer = ((CraftPlayer)player).getHandle();
			FakeAnvil fakeAnvil = new FakeAnvil(entityPlayer);
			// A fresh id from the player's counter goes into the packet. The final 0 is the
			// packet's slot-count field.
			int containerId = entityPlayer.nextContainerCounter();
			entityPlayer.playerConnection.sendPacket(new PacketPlayOutOpenWindow(containerId, "minecraft:anvil", new ChatMessage("Repairing"), 0));
			// The container and its windowId are set after the packet is sent, so the server's id
			// matches the one the client opened. addSlotListener registers the player so that slot
			// changes are sent to the client.
			entityPlayer.activeContainer = fakeAnvil;
			entityPlayer.activeContainer.windowId = containerId;
			entityPlayer.activeContainer.addSlotListener(entityPlayer);
			entityPlayer.activeContainer = fakeAnvil;
			entityPlayer.activeContainer.windowId = containerId;
			Inventory inv = fakeAnvil.getBukkitView().getTopInventory();
			ItemStack paper = new ItemStack(Material.PAPER);
			// Slot 0 is the anvil's first input slot, so the paper gives the player something to
			// rename.
			inv.setItem(0, paper);
			return inv;			
	}
	
	/**
	 * Uses the same opening sequence as inv2, but the paper gets a name and lore from itemCreator
	 * and nothing is returned. As an instance method, it needs an Inventorys object.
	 */
	public void newBroadcastInput(Player player) {			
			EntityPlayer entityPlayer = ((CraftPlayer)player).getHandle();
			FakeAnvil fakeAnvil = new FakeAnvil(entityPlayer);
			int containerId = entityPlayer.nextContainerCounter();
			entityPlayer.playerConnection.sendPacket(new PacketPlayOutOpenWindow(containerId, "minecraft:anvil", new ChatMessage("Repairing"), 0));
			entityPlayer.activeContainer = fakeAnvil;
			entityPlayer.activeContainer.windowId = containerId;
			entityPlayer.activeContainer.addSlotListener(entityPlayer);
			entityPlayer.activeContainer = fakeAnvil;
			entityPlayer.activeContainer.windowId = containerId;
			Inventory inv = fakeAnvil.getBukkitView().getTopInventory();
			ItemStack paper = itemCreator(Material.PAPER, (short)0, 1, "send a Command", Arrays.asList("click on the created item to send a command"));
			inv.setItem(0, paper);
			
	}

	/**
	 * Creates the stack with amount anzahl and id as its damage value, sets the name and lore on
	 * the meta, then writes the meta back with setItemMeta. For example, (PAPER, 0, 1, ...) gives
	 * one paper with damage 0.
	 */
	public ItemStack itemCreator(Material material, short id, int anzahl, String name, List<String> lore) {
		ItemStack item = new ItemStack(material, anzahl, id);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

}
