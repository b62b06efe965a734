// Stands in for the Bukkit API: who sends a command; as the console it has every permission.
package org.bukkit.command;

public class CommandSender {

    private String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String msg) {
        System.out.println("[" + name + "] " + msg);
    }
}
