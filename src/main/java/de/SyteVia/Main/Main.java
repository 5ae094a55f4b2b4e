/*
 * Registers itself as the ping listener, LoginQuit for connection counting and the three set
 * commands when the plugin is enabled. It then rebuilds every proxy ping response from the static
 * fields those commands fill.
 */
package de.SyteVia.Main;

import de.SyteVia.Commands.CMD_SetMotd;
import de.SyteVia.Commands.CMD_SetSlots;
import de.SyteVia.Commands.CMD_SetVersion;

import java.util.UUID;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.event.EventHandler;

public class Main extends Plugin implements Listener {
	

	@Override
	public void onEnable() {
		BungeeCord.getInstance().getPluginManager().registerListener(this, this);
		BungeeCord.getInstance().getPluginManager().registerListener(this, new LoginQuit());
		BungeeCord.getInstance().getPluginManager().registerCommand(this, new CMD_SetSlots(this));
		BungeeCord.getInstance().getPluginManager().registerCommand(this, new CMD_SetMotd(this));
		BungeeCord.getInstance().getPluginManager().registerCommand(this, new CMD_SetVersion(this));
		System.out.println("[FakeSlots] wurde aktiviert by NorthwindDev");
    }
	
	// Shows the player count in the version field, the version text as player sample and both motd lines
	@EventHandler
	public void onPing(ProxyPingEvent e) {
		int i = CMD_SetSlots.Slots;
		// The shown maximum is always six above the current count, e.g. Slots 10 gives "Online:
		// 10/16".
		int j = i + 6;
		ServerPing ping = e.getResponse();
		ServerPing.Players players = ping.getPlayers();
		ServerPing.Protocol protocol = ping.getVersion();
        protocol.setName("§c§l» §6§lOnline: §f§l" + CMD_SetSlots.Slots + "§e§l/§f§l" +  j + " §c§l«");
        protocol.setProtocol(2);
        // A fresh random UUID is made on every ping, so the sample entry carries only the Version
        // text.
        players.setSample(new ServerPing.PlayerInfo[] {
             new ServerPing.PlayerInfo(CMD_SetVersion.Version, UUID.randomUUID())
        });
        ping.setPlayers(players);
        ping.setVersion(protocol);
        // The two motd fields are joined with a newline into the description. Before setmotd runs,
        // each side holds its empty default.
        ping.setDescription(CMD_SetMotd.Motdeins + "\n" + CMD_SetMotd.Motdzwei);
	}
}
