// Stand-in: Bukkit 1.8.8 API, only what BuildSystem calls (stubs/README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (NoSuchFileException e) {
            // a new file: empty configuration
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) {
        // Malformed YAML throws SnakeYAML's runtime exception out of loadConfiguration, where
        // Bukkit catches it and logs; a top level that is not a mapping is dropped silently, where
        // Bukkit reports it.
        Object values = read(new Yaml().load(contents));
        if (values instanceof Map) {
            map.putAll((Map<String, Object>) values);
        }
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        return new Yaml(options).dump(write(map));
    }

    // a mapping with the key "==" is a ConfigurationSerializable of that class, as Bukkit writes it
    private static Object read(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> section = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            section.put(entry.getKey().toString(), read(entry.getValue()));
        }
        if (!section.containsKey("==")) {
            return section;
        }
        try {
            return Class.forName((String) section.get("==")).getMethod("deserialize", Map.class).invoke(null, section);
        } catch (ReflectiveOperationException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Could not deserialize " + section, e);
            return null;
        }
    }

    private static Object write(Object value) {
        Map<String, Object> section = new LinkedHashMap<>();
        if (value instanceof ConfigurationSerializable) {
            section.put("==", value.getClass().getName());
            value = ((ConfigurationSerializable) value).serialize();
        } else if (!(value instanceof Map)) {
            return value;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            section.put(entry.getKey().toString(), write(entry.getValue()));
        }
        return section;
    }
}
