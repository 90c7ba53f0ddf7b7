// Stand-in for Bukkit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	/**
	 * Plain strings here, not Bukkit ItemStacks.
	 */
	public List<String> items = new ArrayList<>();

	public void clear() {
		items.clear();
	}
}
