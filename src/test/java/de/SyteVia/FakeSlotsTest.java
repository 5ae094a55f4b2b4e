/*
 * Drives the packaged plug-in through the stub proxy and checks what it answers and how it changes
 * pings. The proxy is started once for the whole class, and its plug-in state carries over between
 * tests. The test order is not fixed, so each test first runs the commands whose effects it
 * asserts. Mocked senders stand in for players or the console, and Mockito checks the chat lines
 * the plug-in sends back.
 */
package de.SyteVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ServerPing;

import org.junit.BeforeClass;
import org.junit.Test;

/** The plug-in as the stand-in loads it from target/; its state is shared: each test sets what it reads. */
public class FakeSlotsTest {

	private static BungeeCord bungee;
	/**
	 * Ping taken in start() before any command runs, so it holds the plug-in's defaults no matter
	 * which test runs first.
	 */
	private static ServerPing unset;

	@BeforeClass
	public static void start() {
		bungee = BungeeCord.start(new File("target"));
		unset = bungee.ping();
	}

	/**
	 * The mock grants or refuses every permission node alike. Its sendMessage records calls
	 * without doing anything, and the sender is returned so the caller can verify the reply.
	 */
	private static CommandSender run(boolean permitted, String command) {
		CommandSender sender = mock(CommandSender.class);
		when(sender.hasPermission(anyString())).thenReturn(permitted);
		bungee.getPluginManager().dispatchCommand(sender, command);
		return sender;
	}

	private static String versionName() {
		return bungee.ping().getVersion().getName();
	}

	@Test
	public void setslotsShowsTheCountInThePingVersionField() {
		verify(run(true, "setslots 20")).sendMessage("§7Die Spieleranzahl wurde auf §520§7 gesetzt.");
		assertEquals("§c§l» §6§lOnline: §f§l20§e§l/§f§l26 §c§l«", versionName());
		// The stub builds each ping with protocol 0, so a 2 here can only come from the plug-in's
		// ping handler.
		assertEquals(2, bungee.ping().getVersion().getProtocol());
	}

	@Test
	public void setmotdSetsBothLinesOfTheDescription() {
		verify(run(true, "setmotd eins &aHallo")).sendMessage("§7Die §51. §7Motd wurde auf §5§aHallo§7 gesetzt.");
		verify(run(true, "setmotd zwei &bWelt")).sendMessage("§7Die §52. §7Motd wurde auf §5§bWelt§7 gesetzt.");
		// The API renders the description with a leading §f.
		assertEquals("§f§aHallo\n§bWelt", bungee.ping().getDescription());
		// Only the defaults are checked here, because unset never sees the two setmotd calls.
		assertEquals("§f§f\n", unset.getDescription());
		assertEquals("", unset.getPlayers().getSample()[0].getName());
	}

	@Test
	public void setversionSetsTheOneSampleEntry() {
		verify(run(true, "setversion &61.8-1.21")).sendMessage("§7Die Version wurde auf §5§61.8-1.21§7 gesetzt.");
		ServerPing.PlayerInfo[] sample = bungee.ping().getPlayers().getSample();
		assertEquals(1, sample.length);
		assertEquals("§61.8-1.21", sample[0].getName());
	}

	@Test
	public void connectAddsOneAndDisconnectTakesOneOff() {
		run(true, "setslots 10");
		bungee.connect();
		// Here the count 10 becomes 11 after a connect. In every asserted string the second number
		// is six above the first (20/26, 11/17, 10/16).
		assertTrue(versionName().contains("§f§l11§e§l/§f§l17"));
		bungee.disconnect();
		assertTrue(versionName().contains("§f§l10§e§l/§f§l16"));
	}

	@Test
	public void wrongUsageGetsTheHintAndNoPermissionARefusal() {
		// Both an extra argument and a non-numeric one give the same usage line.
		verify(run(true, "setslots 1 2")).sendMessage("§7Benutze: §5/SetSlots <Anzahl>");
		verify(run(true, "setslots x")).sendMessage("§7Benutze: §5/SetSlots <Anzahl>");
		verify(run(true, "setmotd eins")).sendMessage("§7Benutze: §5/SetMotd <eins|zwei> <Text>");
		// Captured after the refused-usage calls, so it reflects whatever count earlier tests left
		// behind.
		String before = versionName();
		for(String command : new String[] { "setslots 5", "setmotd eins x", "setmotd zwei x", "setversion x" }) {
			verify(run(false, command)).sendMessage("§cDu hast keine Rechte für diesen Befehl!");
		}
		assertEquals(before, versionName());
	}
}
