// Stands in for the Bukkit server: loads the plugin that plugin.yml names and runs its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Map<String, Command> commands = new HashMap<>();
    public final List<Runnable> tasks = new ArrayList<>();
    final Map<String, Player> players = new HashMap<>();
    final CommandSender console = new CommandSender("CONSOLE");
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns the server itself, unlike Bukkit, whose getPluginManager gives a separate
     * PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit registers the listener under that plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) yml.get("name"));
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, entry) -> {
            Command cmd = new Command();
            server.commands.put(name, cmd);
            entry.get("aliases").forEach(alias -> server.commands.put(alias, cmd));
        });
        plugin.onEnable();

        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
            String[] words = line.split(" ");
            if (words[0].equals("join")) {
                Player p = server.players.computeIfAbsent(words[1].toLowerCase(), key -> new Player(words[1]));
                p.online = true;
                for (Listener l : server.listeners) {
                    for (Method m : l.getClass().getMethods()) {
                        if (m.isAnnotationPresent(EventHandler.class)) {
                            // Every @EventHandler method gets a PlayerJoinEvent whatever type it
                            // takes, unlike Bukkit, which calls only handlers for that event type.
                            m.invoke(l, new PlayerJoinEvent(p));
                        }
                    }
                }
            } else if (words[0].equals("quit")) {
                Player p = Bukkit.getPlayer(words[1]);
                if (p != null) {
                    p.online = false;
                }
            } else {
                Bukkit.dispatchCommand(server.console, line);
            }

            // One tick: the scheduled tasks run, in order.
            while (!server.tasks.isEmpty()) {
                server.tasks.remove(0).run();
            }
        }
        plugin.onDisable();
    }
}
