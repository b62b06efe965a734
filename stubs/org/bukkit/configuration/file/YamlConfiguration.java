// Stands in for the Bukkit API: a YAML file of top-level keys, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> map = new HashMap<>();

    public void set(String key, Object value) {
        map.put(key, value);
    }

    public List<String> getStringList(String key) {
        // Returns the stored list as is, unlike Bukkit, which builds a new list of strings.
        return (List<String>) map.getOrDefault(key, List.of());
    }

    public void save(File f) throws IOException {
        Files.writeString(f.toPath(), new Yaml().dump(map));
    }

    public static YamlConfiguration loadConfiguration(File f) {
        YamlConfiguration yml = new YamlConfiguration();
        try {
            yml.map = new Yaml().load(Files.readString(f.toPath()));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return yml;
    }
}
