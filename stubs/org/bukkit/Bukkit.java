// Stands in for the Bukkit API: static access to the running server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {

    public static Server server;

    public static Player getPlayer(String name) {
        Player p = server.players.get(name.toLowerCase());
        return p != null && p.online ? p : null;
    }

    public static Collection<Player> getOfflinePlayers() {
        return server.players.values();
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        Command cmd = server.commands.get(words[0].toLowerCase());
        if (cmd == null) {
            // The game's own command: the stand-in only says it ran.
            System.out.println(sender.getName() + " ran: " + line);
            return true;
        }
        return cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
