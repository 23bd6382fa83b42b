// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** A file that cannot be read gives an empty configuration, as on the server. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Bad YAML throws here; Bukkit logs it and returns empty.
            Object data = new Yaml().load(r);
            if (data instanceof Map) c.root = (Map<String, Object>) data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return c;
    }
}
