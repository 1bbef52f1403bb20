package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server API: YAML settings read by dotted paths, falling back to defaults. */
public class FileConfiguration {

    private final Map<?, ?> values;
    private final FileConfiguration defaults;

    /** Reads the YAML in the stream, which may be null for none, and closes it. */
    public FileConfiguration(InputStream in, FileConfiguration defaults) throws IOException {
        Object values = null;
        if (in != null) {
            try (InputStream stream = in) {
                values = new Yaml().load(stream);
            }
        }
        this.values = values instanceof Map ? (Map<?, ?>) values : Collections.emptyMap();
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            // Every item becomes text here, nulls and maps included, while Bukkit keeps only
            // strings and primitive wrappers.
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
