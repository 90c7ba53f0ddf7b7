// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Object values, defaults;

	public FileConfiguration(File file) {
		try {
			defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
			if (file.exists()) {
				values = new Yaml().load(new FileInputStream(file));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static Object get(Object map, String path) {
		for (String key : path.split("\\.")) {
			map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
		}
		return map;
	}

	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	/**
	 * Returns a new options object on every call, whereas Bukkit creates one per configuration and
	 * keeps it.
	 */
	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}
}
