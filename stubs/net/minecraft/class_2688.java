// Stand-in for Minecraft 1.20.1's State.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class class_2688<O, S> {
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> values;
	class_2689<O, ?> manager;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
		this.field_24739 = owner;
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
		return (T) values.get(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		// Values outside the property pass here and make a new state; the game throws an
		// IllegalArgumentException for them.
		method_11654(property);
		Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return (S) manager.state(changed);
	}

	@Override
	public String toString() {
		Map<String, Object> named = new TreeMap<>();
		values.forEach((property, value) -> named.put(property.toString(), value));
		return named.toString();
	}
}
