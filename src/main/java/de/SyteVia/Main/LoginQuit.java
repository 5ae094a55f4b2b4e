/*
 * Keeps CMD_SetSlots.Slots in step with proxy traffic, adding one per server connect and removing
 * one per server disconnect.
 */
package de.SyteVia.Main;

import de.SyteVia.Commands.CMD_SetSlots;

import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.event.ServerDisconnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class LoginQuit implements Listener {

	CMD_SetSlots cmd;
	
	/**
	 * Both handlers are synchronized on the one registered instance, so an increment and a
	 * decrement never interleave.
	 */
	@EventHandler
	public synchronized void onJoin(ServerConnectedEvent e) {
		CMD_SetSlots.Slots++;
	}
	
	@EventHandler
	public synchronized void onQuit(ServerDisconnectEvent e) {
		CMD_SetSlots.Slots--;
	}
	
}
