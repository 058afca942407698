// stand-in for the Bukkit API
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	File file;
	Map<String, Object> root = new LinkedHashMap<>();
	public FileConfiguration(File file) {
		this.file = file;
		if(file.exists()) {
			try(FileReader in = new FileReader(file)) {
				// An empty file yields a null root here, so set then fails; Bukkit loads it as an
				// empty configuration.
				root = new Yaml().load(in);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public String getString(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	// a null value removes the path
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		map.compute(keys[keys.length - 1], (k, old) -> value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try(FileWriter out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
