/*
 * Stores two description lines, set through the setmotd command, in static fields that the ping
 * handler in Main joins with a newline. Each value has '&' turned into the '§' colour prefix
 * before it is echoed and saved.
 */
package de.SyteVia.Commands;

import de.SyteVia.Main.Main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

public class CMD_SetMotd extends Command {

	
	public static String Motdeins = "";
	public static String Motdzwei = "";
	
	public CMD_SetMotd(Main plugin) {
		super("setmotd");
	}
	
	@Override
	public void execute(CommandSender sender, String args[]) {
		if(sender.hasPermission("BungeeCord.Command.Motd"))  {
			// Both the selector and the text are required here. Only args[1] is kept, so any words
			// after it are dropped.
			if(args.length < 2) {
				sender.sendMessage("§7Benutze: §5/SetMotd <eins|zwei> <Text>");
				return;
			}
			if(args[0].equalsIgnoreCase("eins")) {
			sender.sendMessage("§7Die §51. §7Motd wurde auf §5" + args[1].toString().replace('&', '§') + "§7 gesetzt.");
			Motdeins = args[1].replace('&', '§');
			}
		}
		if(sender.hasPermission("BungeeCord.Command.Motd"))  {
			if(args[0].equalsIgnoreCase("zwei")) {
				sender.sendMessage("§7Die §52. §7Motd wurde auf §5" + args[1].toString().replace('&', '§') + "§7 gesetzt.");	
				Motdzwei = args[1].replace('&', '§');
			}
		}
		if(!sender.hasPermission("BungeeCord.Command.Motd")) {
			sender.sendMessage("§cDu hast keine Rechte für diesen Befehl!");
		}
	}
	
}
