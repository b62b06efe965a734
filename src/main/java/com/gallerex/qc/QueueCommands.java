/*
 * Plugin entry point: enabling it registers the join listener and the queuecommands executor.
 */
package com.gallerex.qc;

import org.bukkit.plugin.java.JavaPlugin;

public class QueueCommands extends JavaPlugin {

    @Override
    public void onEnable() {
        new SimpleListener(this);
        new SimpleCommand(this);
    }

    @Override
    public void onDisable() {
    }

}
