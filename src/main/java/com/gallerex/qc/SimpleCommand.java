/*
 * Handles the queuecommands command for senders with qc.admin by joining the words after the
 * player name into one console command. If that player is online, the command runs at once.
 * Otherwise the name is resolved to a UUID through UUIDAPI, and the command is appended to a list
 * under the "queues" key in queues/<uuid>.yml inside the plugin data folder. SimpleListener reads
 * and deletes that same file when the player joins, so the path layout and key must stay in step
 * across both classes.
 */
package com.gallerex.qc;

import com.gallerex.uuidapi.UUIDAPI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SimpleCommand implements CommandExecutor {

    private QueueCommands plugin;

    public SimpleCommand(QueueCommands plugin) {
        this.plugin = plugin;

        // The command must be declared in the plugin's descriptor; otherwise getCommand returns
        // null and registration throws here.
        plugin.getCommand("queuecommands").setExecutor(this);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Always returns true so the server never prints the usage text; all feedback comes from
        // handleCommand.
        handleCommand(sender, args);
        return true;
    }
    
     
    private void handleCommand(CommandSender snd, String[] args) {
        // Senders without qc.admin get no reply at all, not even a denial message.
        if (!snd.hasPermission("qc.admin")) {
            return;
        }

        if (args.length == 0) {
            Utility.sendCenteredMessage(snd, "&3&lQueue&b&lCommands");
            Utility.sendCenteredMessage(snd, "&7by Exampleauthor");

            Utility.sendMsg(snd, "&3&l >       &3/qc queue <Player> <Command>");
            return;
        }

        // Only the queue subcommand is handled; any other first argument falls through the switch
        // with no reply.
        switch (args[0].toLowerCase()) {
            case "queue":
                if (args.length < 3) {
                    Utility.sendMsg(snd, "&3/qc queue <Player> <Command>");
                    return;
                }

                String player = args[1];
                Player p = Bukkit.getPlayer(player);
                String command = args[2];

                // Words from index 3 onward are joined with single spaces: args queue, Steve,
                // give, Steve, diamond, 1 give the command "give Steve diamond 1".
                for (int i = 3; i < args.length; i++) {
                    command += " " + args[i];
                }

                // An online match runs the command immediately as the console sender, not as the
                // target player, and nothing is written to disk.
                if (p != null) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                    Utility.sendMsg(snd, "&cPlayer &7" + player + " &cis online. Executing command..");
                    return;
                } else {
                    //get uuid of player.
                    UUID uuid = UUIDAPI.getUUID(player);

                    if (uuid == null) {
                        Utility.sendMsg(snd, "&cPlayer not found in uuid data: &f" + player);
                        return;
                    }
                    
                    //get the fileconfiguration
                    File f = new File(plugin.getDataFolder(), "queues" + File.separator + uuid.toString() + ".yml");
                    
                    // For a new file, the empty file from createNewFile is overwritten by the save
                    // below with a one-element list; a createNewFile failure is only printed, and
                    // the save is still attempted.
                    if(!f.exists()){
                        f.getParentFile().mkdirs();
                        try {
                            f.createNewFile();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        //If the file does not exist, create it with the command as the only entry.
                        YamlConfiguration yml = new YamlConfiguration();
                        ArrayList<String> cmd = new ArrayList<>();
                        cmd.add(command);
                        yml.set("queues", cmd);
                        try {
                            yml.save(f);
                            Utility.sendMsg(snd, "&aSuccessfully queued command &f" + command + " &afor player &f" + player);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        return;
                    }
                    
                    // The file already exists, so its current list is loaded and the new command
                    // is appended to the end, keeping the oldest commands first.
                    YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
                    
                    //get the command path, convert to arraylist, add command, set "queues" path to list & save.
                    List<String> cmds = yml.getStringList("queues");
                    
                    if(cmds == null){
                        ArrayList<String> cmd = new ArrayList<>();
                        cmd.add(command);
                        yml.set("queues", cmd);
                        try {
                            yml.save(f);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }else{
                        // The whole list, old entries plus the new one, is written back under
                        // "queues", replacing the previous value.
                        ArrayList<String> cmdz = new ArrayList<>(cmds);
                        cmdz.add(command);
                        yml.set("queues", cmdz);
                        try {
                            yml.save(f);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }
                    // Reached only when the save succeeded, because both save failures return
                    // before this confirmation.
                    Utility.sendMsg(snd, "&aSuccessfully queued command &f" + command + " &afor player &f" + player);

                }
                break;
        }

    }


}
