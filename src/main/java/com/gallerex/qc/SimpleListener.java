/*
 * On player join, runs and clears the commands that SimpleCommand queued for that player's UUID.
 * The queue file is loaded and deleted first, then each stored command is dispatched as the
 * console sender on a later server tick.
 */
package com.gallerex.qc;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class SimpleListener implements Listener {
    
    private QueueCommands plugin;
    
    public SimpleListener(QueueCommands plugin){
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        File f = new File(plugin.getDataFolder(), "queues" + File.separator + e.getPlayer().getUniqueId().toString() + ".yml");
        
        // No file means nothing is queued for this player.
        if(!f.exists()){
            return;
        }
        
        //Load fileconfig
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        
        //delete file,
        f.delete();
        
        //get Object for "queues"
        //convert to list
        List<String> queues = yml.getStringList("queues");
        
        // The file is already deleted when these commands run, so a command that fails is not
        // retried on the next join; runTask schedules the dispatch on the server's main thread.
        new BukkitRunnable(){
            public void run(){
                if(queues == null || queues.isEmpty()){
                    return;
                }
                
                for(String s : queues){
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s);
                }
            }
        }.runTask(plugin);
        
    }
}
