/*
 * Stand-in for the proxy, which no registry serves (only its API is): it loads plug-in jars through
 * the API's PluginManager, answers pings, fires connects and runs console lines. Members that neither
 * the plug-in nor the PluginManager calls do nothing.
 */
package net.md_5.bungee;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.event.ServerDisconnectEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {

	private final Logger logger = Logger.getLogger("BungeeCord");
	private final PluginManager pluginManager = new PluginManager(this);
	private final ProxyConfig config = plain(ProxyConfig.class, false);
	private final ProxiedPlayer player = plain(ProxiedPlayer.class, false);
	private final ServerInfo server = plain(ServerInfo.class, false);
	private final CommandSender console = plain(CommandSender.class, true);

	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}

	public static BungeeCord start(File folder) {
		BungeeCord bungee = new BungeeCord();
		ProxyServer.setInstance(bungee);
		bungee.pluginManager.detectPlugins(folder);
		bungee.pluginManager.loadPlugins();
		bungee.pluginManager.enablePlugins();
		return bungee;
	}

	/** Its boolean members answer the value, sendMessage prints, the rest return null. */
	static <T> T plain(Class<T> type, boolean value) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (object, method, args) -> {
			if(method.getName().equals("sendMessage")) {
				System.out.println(args[0]);
			}
			return method.getReturnType() == boolean.class ? value : null;
		}));
	}

	public ServerPing ping() {
		ServerPing ping = new ServerPing(new ServerPing.Protocol(getName(), getProtocolVersion()), new ServerPing.Players(0, getOnlineCount(), null), getName(), (String) null);
		return pluginManager.callEvent(new ProxyPingEvent(null, ping, (event, error) -> { })).getResponse();
	}

	public void connect() {
		pluginManager.callEvent(new ServerConnectedEvent(player, null));
	}

	public void disconnect() {
		pluginManager.callEvent(new ServerDisconnectEvent(player, server));
	}

	public static void main(String[] args) throws Exception {
		BungeeCord bungee = start(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			if(line.equals("ping")) {
				System.out.println(bungee.ping());
			} else if(line.equals("connect")) {
				bungee.connect();
			} else if(line.equals("disconnect")) {
				bungee.disconnect();
			} else if(!bungee.pluginManager.dispatchCommand(line.startsWith("/") ? bungee.player : bungee.console, line.replaceFirst("^/", ""))) {
				System.out.println("Unbekannter Befehl: " + line);
			}
		}
	}

	public String getName() { return "BungeeCord"; }
	public String getVersion() { return null; }
	/**
	 * Gives back the key unchanged and ignores args, unlike BungeeCord, which looks the key up in
	 * its message bundle and formats it with args.
	 */
	public String getTranslation(String name, Object... args) { return name; }
	public Logger getLogger() { return logger; }
	/**
	 * Null in this stub, unlike BungeeCord, which returns a collection of the connected players.
	 */
	public Collection<ProxiedPlayer> getPlayers() { return null; }
	public ProxiedPlayer getPlayer(String name) { return null; }
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) { }
	public void stop() { }
	public void stop(String reason) { }
	public void registerChannel(String channel) { }
	public void unregisterChannel(String channel) { }
	public Collection<String> getChannels() { return null; }
	public String getGameVersion() { return null; }
	/**
	 * A fixed 0 here, unlike BungeeCord, which returns the newest protocol id it supports. ping()
	 * passes it on as the protocol number.
	 */
	public int getProtocolVersion() { return 0; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	public CommandSender getConsole() { return console; }
	public File getPluginsFolder() { return null; }
	public TaskScheduler getScheduler() { return null; }
	/**
	 * Always 0 here, unlike BungeeCord, which counts connected players. ping() therefore starts
	 * every response with zero online.
	 */
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) { }
	public void broadcast(BaseComponent... message) { }
	public void broadcast(BaseComponent message) { }
	public Collection<String> getDisabledCommands() { return Collections.emptyList(); }
	public ProxyConfig getConfig() { return config; }
	public Collection<ProxiedPlayer> matchPlayer(String name) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
}
