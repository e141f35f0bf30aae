// Stand-in for Bukkit's configuration, over SnakeYAML; a key is one flat string.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private String header;

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	/**
	 * Copies defaults into values at once; Bukkit just sets a flag, and its getters fall back to
	 * defaults anyway.
	 */
	public void copyDefaults(boolean copy) {
		if (copy)
			for (String key : defaults.keySet())
				values.putIfAbsent(key, defaults.get(key));
	}

	public void addDefault(String key, Object value) {
		defaults.put(key, value);
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public String getString(String key) {
		// A non-string value throws here, where Bukkit returns its toString.
		return (String) values.get(key);
	}

	public int getInt(String key) {
		return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<String>();
		if (values.get(key) instanceof List)
			for (Object item : (List<?>) values.get(key))
				list.add(String.valueOf(item));
		return list;
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> data = new Yaml().load(reader);
			values.clear();
			if (data != null)
				values.putAll(data);
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			if (header != null)
				writer.write("# " + header + "\n");
			new Yaml().dump(values, writer);
		}
	}
}
