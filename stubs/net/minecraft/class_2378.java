// Stand-in for Minecraft 1.20.1's Registry, with tags bound as a data pack binds them.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
	private final class_5321<class_2378<T>> key;
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<class_6862<T>, List<T>> tags = new HashMap<>();

	public class_2378(class_2960 id) { this.key = new class_5321<>(id); }

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		// A repeated id replaces the entry here, whereas the game refuses duplicate keys.
		registry.entries.put(id, entry);
		return entry;
	}

	public T method_10223(class_2960 id) { return entries.get(id); }
	public class_5321<class_2378<T>> method_30517() { return key; }

	/** What loading a data pack's tag file does here. */
	@SafeVarargs
	public final void bindTag(class_6862<T> tag, T... values) { tags.put(tag, List.of(values)); }

	public boolean isInTag(class_6862<T> tag, T value) {
		return tags.getOrDefault(tag, List.of()).contains(value);
	}
}
