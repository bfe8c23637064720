// Stand-in for Minecraft 1.20.1's AbstractBlock.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_2248.method_9541(0, 0, 0, 16, 16, 16);
	}

	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return method_9530(state, world, pos, context);
	}

	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_1269.field_5811;
	}

	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
			class_2338 pos, class_2338 neighborPos) {
		return state;
	}

	public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }
	public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }
	public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		/**
		 * Every setting is ignored and the same builder returned; the game records each on the
		 * settings object.
		 */
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_9632(float strength) { return this; }
		public class_2251 method_29292() { return this; }
		public class_2251 method_9626(class_2498 sounds) { return this; }
		public class_2251 method_22488() { return this; }
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

		public class_2248 method_26204() { return field_24739; }
		public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598((class_2680) this, rotation); }
		public class_3610 method_26227() { return field_24739.method_9545((class_2680) this); }

		public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos,
				class_2338 neighborPos) {
			return field_24739.method_9559((class_2680) this, direction, neighborState, world, pos, neighborPos);
		}
	}
}
