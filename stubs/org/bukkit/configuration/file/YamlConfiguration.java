// Stand-in for the server: Bukkit's YAML configuration, top-level keys only, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private String header;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            // Bad YAML throws out of here; Bukkit logs it and returns an empty configuration.
            Map<String, Object> values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (values != null) {
                configuration.values.putAll(values);
            }
        } catch (IOException e) {
            // no keys
        }
        return configuration;
    }

    /** The options: the stand-in keeps its one option, the header, on itself. */
    public YamlConfiguration options() { return this; }

    public void header(String header) { this.header = header; }

    public void set(String path, Object value) { values.put(path, value); }

    public Object get(String path) { return values.get(path); }

    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    /**
     * Unlike Bukkit's save, no parent folders are made.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String comments = header == null ? "" : ("# " + header.trim().replace("\n", "\n# ") + "\n\n");
        Files.write(file.toPath(), (comments + new Yaml(options).dump(values)).getBytes(StandardCharsets.UTF_8));
    }
}
