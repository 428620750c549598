package de.BraviNo.CaseOpen;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LISTENER_AntiOut implements Listener
{
	// Listener: klick auf zum Beispiel Fenster
	@EventHandler
	public void onInter(final InventoryClickEvent event)
	{
		if (event.getCurrentItem() == null)
		{
			return;
		}

		// Klicks im Case-Fenster (Titel " ") werden abgebrochen
		if (event.getClickedInventory().getTitle().equals(" "))
		{
			event.setCancelled(true);

		}
	}
}
