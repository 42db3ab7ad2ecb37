// Stand-in for the Bukkit server API: a plug-in's YAML settings, read from its file on load().
package org.bukkit.util.config;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root = Map.of();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(reader);
				if (read != null) {
					root = read;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = root.get(path);
		// Only a top-level key matches here, unlike Bukkit, which follows dotted paths into nested
		// maps.
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
