// Stand-in for Minecraft 1.20.1's ServerWorld: keeps states, block entities and block ticks, and logs sounds, game events, fluid ticks and re-renders.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachedBlockView;

public class class_3218 extends class_1937 implements RenderAttachedBlockView {
	private record Tick(class_2338 pos, class_2248 block, long due) {}

	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	private final List<Tick> ticks = new ArrayList<>();
	private long time;
	public final List<String> events = new ArrayList<>();

	public class_3218() { super(false); }

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	@Override
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	/** Sets the state and, as the game's default flags do, lets the six neighbours update their shapes. */
	@Override
	public boolean method_8501(class_2338 pos, class_2680 state) {
		// Unlike the game: no neighbour-changed calls, add or replace hooks, listener updates, or
		// depth limit on shape updates.
		class_2680 old = method_8320(pos);
		if (old == state)
			return false;
		states.put(pos, state);
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
			if (state.method_26204() instanceof class_2343 provider) {
				class_2586 entity = provider.method_10123(pos, state);
				entity.method_31662(this);
				blockEntities.put(pos, entity);
			}
		}
		for (class_2350 direction : class_2350.values()) {
			class_2338 neighborPos = pos.method_10093(direction);
			method_8501(neighborPos, method_8320(neighborPos).method_26191(direction.method_10153(), state, this, neighborPos, pos));
		}
		return true;
	}

	/** No spawn protection or world border here. */
	@Override
	public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

	@Override
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
		events.add("render " + pos + " flags " + flags);
	}

	@Override
	public void method_39279(class_2338 pos, class_2248 block, int delay) { ticks.add(new Tick(pos, block, time + delay)); }

	@Override
	public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
		events.add("fluid tick " + pos + " in " + delay);
	}

	@Override
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		events.add("sound " + sound.id() + " " + pos);
	}

	@Override
	public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
		events.add("event " + event.id() + " " + pos);
	}

	/** One game tick: the block ticks now due, then the tickers that the blocks hand their entities. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		time++;
		// Due ticks run in list order with a time-seeded random; the game orders by due time and
		// priority and uses the world's random.
		for (Tick tick : List.copyOf(ticks)) {
			class_2680 state = method_8320(tick.pos);
			if (tick.due <= time && ticks.remove(tick) && state.method_26204() == tick.block)
				tick.block.method_9588(state, this, tick.pos, class_5819.method_43049(time));
		}
		// Tickers come from the block each tick; the game caches one per block entity.
		for (class_2586 entity : List.copyOf(blockEntities.values())) {
			class_2680 state = method_8320(entity.method_11016());
			class_5558 ticker = ((class_2343) state.method_26204()).method_31645(this, state, entity.method_11017());
			if (ticker != null)
				ticker.tick(this, entity.method_11016(), state, entity);
		}
	}
}
