// Replaces the UUIDAPI plugin: the UUID of a player the server has seen join, else null.
package com.gallerex.uuidapi;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UUIDAPI {

    public static UUID getUUID(String name) {
        for (Player p : Bukkit.getOfflinePlayers()) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p.getUniqueId();
            }
        }
        return null;
    }
}
