/*
 * Saves one colour-coded text in Version, which Main shows as the single entry of the ping's
 * player sample.
 */
package de.SyteVia.Commands;

import de.SyteVia.Main.Main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_SetVersion extends Command {

	
	public static String Version = "";
	
	public CMD_SetVersion(Main plugin) {
		super("setversion");
	}
	
	@Override
	public void execute(CommandSender sender, String args[]) {
		// Permitted senders get no reply for any other argument count, and only the first word can
		// become the version.
		if(args.length == 1) {
		if(sender.hasPermission("BungeeCord.Command.Version"))  {
			sender.sendMessage("§7Die Version wurde auf §5" + args[0].toString().replace('&', '§') + "§7 gesetzt.");
			Version = args[0].replace('&', '§');
			
		}
		}
		
		if(!sender.hasPermission("BungeeCord.Command.Version")) {
			sender.sendMessage("§cDu hast keine Rechte für diesen Befehl!");
		}
	}
	
}
