// Stands in for the Bukkit API: a task the server runs on its next tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTask(JavaPlugin plugin) {
        Bukkit.server.tasks.add(this);
    }
}
