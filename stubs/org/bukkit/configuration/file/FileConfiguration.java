// Stand-in for the Bukkit API's FileConfiguration: the top-level lists of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Object values;

	public FileConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<>();
		// Only top-level keys are read here; Bukkit also follows dotted paths into nested
		// sections.
		Object value = values instanceof Map ? ((Map<?, ?>) values).get(key) : null;
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
