/*
 * Sets the shared Slots counter from a command argument. LoginQuit then moves it up and down with
 * server connects and disconnects, and Main reads it on each ping.
 */
package de.SyteVia.Commands;

import de.SyteVia.Main.Main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_SetSlots extends Command {

	
	
	/**
	 * Starts at 0. A value set here is only a base that later events shift, e.g. /setslots 10
	 * followed by two connects gives 12.
	 */
	public static int Slots;
	
	
	
	public CMD_SetSlots(Main plugin) {
		super("setslots");
	}
	
	@Override
	public void execute(CommandSender sender, String args[]) {
		if(args.length == 1) {
		if(sender.hasPermission("BungeeCord.Command.Slots") && super.getName() == "setslots") {
			// A non-numeric argument gets the usage hint and Slots keeps its old value.
			try {
				int s = Integer.parseInt(args[0]);
				sender.sendMessage("§7Die Spieleranzahl wurde auf §5" + args[0].toString() + "§7 gesetzt.");
				Slots = s;
			} catch(NumberFormatException e) {
				sender.sendMessage("§7Benutze: §5/SetSlots <Anzahl>");
			}
		}
		}
		if(args.length != 1) {
			if(sender.hasPermission("BungeeCord.Command.Slots") && super.getName() == "setslots") {
				sender.sendMessage("§7Benutze: §5/SetSlots <Anzahl>");
			}
		}
		if(!sender.hasPermission("BungeeCord.Command.Slots") && super.getName() == "setslots") {
			sender.sendMessage("§cDu hast keine Rechte für diesen Befehl!");
		}
		
		

		

		
		
	}
	
}
