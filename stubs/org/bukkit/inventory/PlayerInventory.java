// stand-in for the Bukkit API
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack item) {
		items.add(item);
	}

	public ItemStack getItemInHand() {
		// Last added counts as held.
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}
}
