// Stand-in for Bukkit's plug-in loader: reads plugin.yml of a plug-in jar (or class folder) as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {

    @SuppressWarnings("unchecked")
    public static JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, JavaPluginLoader.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        System.out.println("[Server] Loading " + description.get("name") + " v" + description.get("version"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Unlike Bukkit, which puts the data folder beside the plug-in jar, it is resolved here
        // against a plugins folder in the working directory.
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
            PluginCommand command = new PluginCommand();
            plugin.commands.put(entry.getKey().toLowerCase(), command);
            if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
                for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
                    plugin.commands.put(alias.toString().toLowerCase(), command);
                }
            }
        }
        return plugin;
    }
}
