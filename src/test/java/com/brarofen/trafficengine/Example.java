/*
 * Test driver that initializes the mod, binds WRENCH to ModItemTags.WRENCHES and runs twelve
 * numbered jobs against one shared WORLD. Each result line goes into LINES prefixed with its job
 * number and a space. Helpers build quads, hits and placements, read back vertex data and draw a
 * model through a recording emitter. JobsTest groups the lines by prefix, so the order across jobs
 * does not matter but the order within a job does.
 */
package com.brarofen.trafficengine;

import com.brarofen.trafficengine.block.TrafficLightBlock;
import com.brarofen.trafficengine.block.TrafficLightRequestButtonBlock;
import com.brarofen.trafficengine.block.TrafficSignPostBlock;
import com.brarofen.trafficengine.client.model.EmissiveQuad;
import com.brarofen.trafficengine.client.model.GroundedSpeedBumpModel;
import com.brarofen.trafficengine.client.model.PlacementShadeQuad;
import com.brarofen.trafficengine.client.model.PreservedAsphaltModel;
import com.brarofen.trafficengine.client.model.RoadStrokeBakedModel;
import com.brarofen.trafficengine.client.model.RoadStrokeModels;
import com.brarofen.trafficengine.registry.ModBlocks;
import com.brarofen.trafficengine.registry.ModItemTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachmentBlockEntity;
import net.minecraft.*;

/**
 * The start in the stand-in host: runs the mod's entrypoint, does the host's part of each job and
 * prints what the mod's code computes, a line or more per job.
 */
public final class Example {
	/**
	 * Shorthand for directions and axes; outline prints bounds in the X, Y, Z order of the last
	 * three.
	 */
	static final class_2350 N = class_2350.field_11043, S = class_2350.field_11035, E = class_2350.field_11034, UP = class_2350.field_11036, DOWN = class_2350.field_11033;
	static final class_2350.class_2351 X = class_2350.class_2351.field_11048, Y = class_2350.class_2351.field_11052, Z = class_2350.class_2351.field_11051;
	/**
	 * Three sprites; quad() takes u and v from the sprite given, and jobs 11 and 12 compare output
	 * sprites against PAINT and WHITE by identity.
	 */
	static final class_1058 WHITE = new class_1058(0.5F, 0.5F, 0.5625F, 0.5625F, 0.01F), ASPHALT = new class_1058(0, 0, 0.0625F, 0.0625F, 0.01F),
			PAINT = new class_1058(0.25F, 0.25F, 0.3125F, 0.3125F, 0.01F);
	/**
	 * Counts as a wrench only after run() binds it to ModItemTags.WRENCHES.
	 */
	static final class_1792 WRENCH = new class_1792(new class_1792.class_1793());
	/**
	 * The default user; it holds class_1799.field_8037 and passes true as the last constructor
	 * argument, which the job 7 player made with false differs in.
	 */
	static final class_1657 BUILDER = new class_1657(class_1799.field_8037, N, true);
	/**
	 * All jobs share this world, so later jobs see the blocks earlier ones left; WORLD.events is
	 * cleared only before some jobs print it.
	 */
	static final class_3218 WORLD = new class_3218();
	/**
	 * Static and never cleared, so a second run() in the same process appends to the first run's
	 * lines.
	 */
	static final List<String> LINES = new ArrayList<>();

	/** A block entity that hands the renderer its stroke mesh, as a road marking's would. */
	static final class StrokeEntity extends class_2586 implements RenderAttachmentBlockEntity {
		/**
		 * Set for one road in job 12; left null for the other road.
		 */
		float[] mesh;

		/**
		 * Built with a null type.
		 */
		StrokeEntity(class_2338 pos, class_2680 state) { super(null, pos, state); }

		@Override public Object getRenderAttachmentData() { return mesh; }
	}

	/**
	 * Its method_10123 creates a StrokeEntity, so job 12 can cast what method_8321 returns at
	 * these positions.
	 */
	static final class_2237 MARKED_ROAD = new class_2237(class_4970.class_2251.method_9637()) {
		@Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new StrokeEntity(pos, state); }
	};

	/** A baked model of unculled quads. */
	record Model(List<class_777> quads) implements class_1087 {
		/**
		 * Quads only for the null side, so in draw only the first pass finds any quads.
		 */
		public List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random) { return side == null ? quads : List.of(); }
		public boolean method_4708() { return true; }
		public boolean method_4712() { return false; }
		public boolean method_24304() { return true; }
		public boolean method_4713() { return false; }
		/**
		 * Takes the sprite from the first quad; an empty list would throw here.
		 */
		public class_1058 method_4711() { return quads.get(0).method_35788(); }
		public class_809 method_4709() { return null; }
		public class_806 method_4710() { return null; }
	}

	/** Eight ints a vertex: xyz, colour, uv from x and z on the sprite, light, normal. */
	static class_777 quad(int tint, class_1058 sprite, float... corners) {
		// 32 ints hold 4 vertices of 8 slots each; slots 3, 6 and 7 stay 0.
		int[] data = new int[32];
		for (int vertex = 0; vertex < 4; ++vertex) {
			for (int axis = 0; axis < 3; ++axis)
				data[vertex * 8 + axis] = Float.floatToRawIntBits(corners[vertex * 3 + axis]);
			// The corner's x times 16 goes into the sprite's method_4580, so x 0.4 passes 6.4.
			data[vertex * 8 + 4] = Float.floatToRawIntBits(sprite.method_4580(corners[vertex * 3] * 16));
			data[vertex * 8 + 5] = Float.floatToRawIntBits(sprite.method_4570(corners[vertex * 3 + 2] * 16));
		}
		// Every quad gets UP as its face, plus the given tint and sprite.
		return new class_777(data, tint, UP, sprite, true);
	}

	/**
	 * Slots 0 to 2 are x, y and z and slots 4 and 5 are u and v, so at(q, 2, 4) is vertex 2's u.
	 */
	static float at(class_777 quad, int vertex, int slot) { return Float.intBitsToFloat(quad.method_3357()[vertex * 8 + slot]); }

	static List<List<Float>> ys(List<class_777> quads) {
		// For each quad, the y values of its four vertices in order.
		return quads.stream().map(quad -> List.of(at(quad, 0, 1), at(quad, 1, 1), at(quad, 2, 1), at(quad, 3, 1))).toList();
	}

	static class_3965 hit(class_2338 pos, class_2350 side, double height) {
		// Aims at the block's centre in x and z, height above its bottom: pos (0, 65, 0) at height
		// 0.625 gives (0.5, 65.625, 0.5).
		return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + height, pos.method_10260() + 0.5), side, pos, false);
	}

	/** Uses the named block item on top of the block below pos, and returns what stands at pos. */
	static class_2680 place(class_2338 pos, String name) {
		// The cast holds because ModBlocks.register added a class_1747 for each name, so
		// onInitialize must have run first.
		class_1747 item = (class_1747) class_7923.field_41178.method_10223(new class_2960(TrafficEngine.MOD_ID, name));
		// Height 1 on the block below with side UP is that block's top face.
		item.method_7712(new class_1750(WORLD, BUILDER, class_1268.field_5808, new class_1799(item), hit(pos.method_10093(DOWN), UP, 1)));
		return state(pos);
	}

	static class_2680 state(class_2338 pos) { return WORLD.method_8320(pos); }

	/** The request button's POWERED and ACTIVATED. */
	static String flags(class_2338 button) {
		// Prints "powered" or "unpowered", then ", activated" when ACTIVATED is set.
		return (state(button).method_11654(TrafficLightRequestButtonBlock.POWERED) ? "powered" : "unpowered")
				+ (state(button).method_11654(TrafficLightRequestButtonBlock.ACTIVATED) ? ", activated" : "");
	}

	static class_1269 use(class_2338 pos, class_1657 player, class_2350 side, double height) {
		class_2680 state = state(pos);
		// Always uses the main hand.
		return state.method_26204().method_9534(state, WORLD, pos, player, class_1268.field_5808, hit(pos, side, height));
	}

	static void ticks(int count) {
		// Each step calls method_18765 once with a supplier that always answers true.
		for (int tick = 0; tick < count; ++tick)
			WORLD.method_18765(() -> true);
	}

	/** The outline's bounds in sixteenths, x, y, z. */
	static String outline(class_2680 state, class_2338 pos) {
		class_265 shape = state.method_26204().method_9530(state, WORLD, pos, null);
		// Bounds in block units times 16, so a bound of 0.375 prints 6.0.
		return List.of(X, Y, Z).stream().map(axis -> shape.method_1091(axis) * 16 + ".." + shape.method_1105(axis) * 16).toList().toString();
	}

	/** Asphalt under the markings model, whose quads stand in for the base block's as well. */
	static List<class_777> asphalt(Model markings, boolean paintedBase, boolean fullPaint) {
		// The second model gets only the first markings quad, as a view of the same list; a fresh
		// HashMap each call keeps the calls from sharing anything through it.
		return new PreservedAsphaltModel(markings, new Model(markings.quads.subList(0, 1)), null, PAINT, paintedBase, fullPaint, new HashMap<>()).method_4707(null, null, null);
	}

	/** What a renderer draws of the model for the block at pos. */
	static List<class_777> draw(class_1087 model, class_2338 pos) {
		// The emitter keeps the quad from the last fromVanilla call and adds it on emit, ignoring
		// material and cull face.
		List<class_777> drawn = new ArrayList<>();
		QuadEmitter emitter = new QuadEmitter() {
			class_777 quad;
			public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace) { this.quad = quad; return this; }
			public QuadEmitter emit() { drawn.add(quad); return this; }
		};
		((FabricBakedModel) model).emitBlockQuads(WORLD, state(pos), pos, () -> class_5819.method_43049(0), () -> emitter);
		return drawn;
	}

	static void out(Object... parts) {
		// Parts are joined with no separators, and a null part appends "null".
		StringBuilder line = new StringBuilder();
		for (Object part : parts)
			line.append(part);
		LINES.add(line.toString());
	}

	public static void main(String[] args) {
		run().forEach(System.out::println);
	}

	static List<String> run() {
		// Must run first, so that registry lookups in job 1 and in place() find the mod's entries.
		new TrafficEngine().onInitialize();
		// Bound before job 7, the first job that uses a wrench.
		class_7923.field_41178.bindTag(ModItemTags.WRENCHES, WRENCH);
		for (String name : List.of("traffic_pole_base", "traffic_sign_post", "traffic_light_request_button", "traffic_light")) {
			class_2960 id = new class_2960(TrafficEngine.MOD_ID, name);
			class_2248 block = class_7923.field_41175.method_10223(id);
			// One line per name; only traffic_light_request_button has a block entity type under
			// its id, since ModBlockEntities registers no other.
			out("1 ", id, ": ", block.getClass().getSimpleName(), ", block item ", ((class_1747) class_7923.field_41178.method_10223(id)).method_7711() == block,
					", block entity type ", class_7923.field_41181.method_10223(id) != null);
		}

		// button stands on base; the pole and the light stand two and four blocks along x.
		class_2338 base = new class_2338(0, 64, 0), button = base.method_10084(), light = new class_2338(4, 64, 0), pole = new class_2338(2, 64, 0);
		// The two wet positions are next to each other along x.
		class_2338 wetBase = new class_2338(9, 64, 0), wetButton = new class_2338(8, 64, 0);
		// Kept for job 7, which copies this state east of base.
		class_2680 alone = place(base, "traffic_pole_base");
		out("6 pole base alone: ", alone, ", outline ", outline(alone, base));
		out("2 button placed by a player facing north: ", place(button, "traffic_light_request_button"));
		class_2680 mounted = state(base);
		// Also prints the top of the collision shape in sixteenths.
		out("6 with the button above: ", mounted, ", outline ", outline(mounted, base),
				", collision top ", mounted.method_26204().method_9549(mounted, WORLD, base, null).method_1105(Y) * 16);
		place(pole, "traffic_pole_base");
		// The default state has the vertical AXIS; the next line turns it to X.
		class_2680 post = ModBlocks.TRAFFIC_SIGN_POST.get().method_9564();
		// The post is set above pole, and pole's own state is printed to show how it reacted.
		WORLD.method_8501(pole.method_10084(), post.method_11657(TrafficSignPostBlock.AXIS, X));
		out("6 under a sign post along x: ", state(pole));
		WORLD.method_8501(pole.method_10084(), post);
		out("6 under a vertical sign post: ", state(pole));

		// Both positions are filled with class_2246.field_10382 first, so the placements that
		// follow happen into that block.
		WORLD.method_8501(wetBase, class_2246.field_10382.method_9564());
		WORLD.method_8501(wetButton, class_2246.field_10382.method_9564());
		place(wetBase, "traffic_pole_base");
		out("2 button placed into water: ", place(wetButton, "traffic_light_request_button"));
		// Also filled above the wet button; job 5 then reads the fluid at both positions and the
		// events so far.
		WORLD.method_8501(wetButton.method_10084(), class_2246.field_10382.method_9564());
		out("5 water held by the wet button ", WORLD.method_8316(wetButton).method_15772() == class_3612.field_15910,
				", by the wet pole base ", WORLD.method_8316(wetBase).method_15772() == class_3612.field_15910, "; ", WORLD.events);

		class_2680 south = state(button);
		class_2248 block = south.method_26204();
		// "turned" prints ordinal times 90, so the third rotation prints 180.
		for (class_2470 rotation : class_2470.values()) {
			class_2680 turned = south.method_11657(TrafficLightRequestButtonBlock.POWERED, true).method_26186(rotation);
			out("5 powered, turned ", rotation.ordinal() * 90, ": ", turned, ", outline ", outline(turned, button));
		}
		out("5 mirrored left-right: ", block.method_9569(south, class_2415.field_11300), ", front-back: ", block.method_9569(south, class_2415.field_11301));

		// Cleared so that job 3 prints only the events from its own presses.
		WORLD.events.clear();
		// Presses on the north side at 0.3, then on the south side at 0.05 and 0.7, against the
		// press at 0.625 on the next line.
		out("3 presses on the north side, 0.05 up and 0.7 up: ", use(button, BUILDER, N, 0.3), " ",
				use(button, BUILDER, S, 0.05), " ", use(button, BUILDER, S, 0.7), ", ", flags(button));
		out("3 press on the button face 0.625 up: ", use(button, BUILDER, S, 0.625), " ", flags(button), " ", WORLD.events);
		out("3 press while powered: ", use(button, BUILDER, S, 0.3));
		// The flags are checked after 29 ticks and again after 30, on either side of the release
		// the output names.
		ticks(29);
		out("4 29 ticks later: ", flags(button));
		ticks(1);
		out("4 30 ticks later, with no link: ", flags(button));
		// The light is placed only now, so the earlier presses ran with no link.
		place(light, "traffic_light");
		// Links the button in turn to the pole base, which isValidLinked rejects, then twice to
		// the light.
		for (class_2338 target : List.of(pole, light, light)) {
			class_2487 data = new class_2487();
			data.method_10544("linkedTo", target.method_10063());
			// method_11014 replaces linkedTo with the position in this fresh compound.
			WORLD.method_8321(button).method_11014(data);
			// Captured before the press, so it shows the target as it was beforehand.
			String linked = state(target).method_26204().getClass().getSimpleName() + " " + state(target);
			use(button, BUILDER, S, 0.3);
			ticks(30);
			out("4 released, linked to ", linked, ": button ", flags(button), ", light ", state(light));
			// After the pole round the light is forced GREEN, so the first light round finds it
			// green and request refuses; it is then set back, so the second light round turns it
			// green and schedules the 100-tick return.
			WORLD.method_8501(light, state(light).method_11657(TrafficLightBlock.GREEN, target == pole));
		}
		out("4 press while activated: ", use(button, BUILDER, S, 0.3));
		// 30 of the light's 100 ticks have passed, so these 100 ticks run its return; the button's
		// tick then clears ACTIVATED, and method_38244 shows the saved "linkedTo".
		ticks(100);
		out("4 after the green time: button ", flags(button), ", light ", state(light), "; saved data ", WORLD.method_8321(button).method_38244());
		out("4 press again: ", use(button, BUILDER, S, 0.3));

		// Neighbours around base: north, the button state with class_2383.field_11177 set to S;
		// east, a copy of alone; the other side, a post along X.
		WORLD.method_8501(base.method_10093(N), south.method_11657(class_2383.field_11177, S));
		WORLD.method_8501(base.method_10093(E), alone);
		WORLD.method_8501(base.method_10093(E.method_10153()), post.method_11657(TrafficSignPostBlock.AXIS, X));
		// Holds a WRENCH and passes true as the last argument.
		class_1657 wrencher = new class_1657(new class_1799(WRENCH), N, true);
		// First BUILDER with no wrench, then a wrench holder made with false.
		out("7 use without a wrench: ", use(base, BUILDER, UP, 0.375), ", wrench where the player may not build: ",
				use(base, new class_1657(new class_1799(WRENCH), N, false), UP, 0.375), ", ", state(base));
		out("7 wrench: ", use(base, wrencher, UP, 0.375), ", now ", state(base).method_26204().getClass().getSimpleName(), " ", state(base));
		// The same wrench use at the wet base, printing the last recorded event.
		use(wetBase, wrencher, UP, 0.375);
		out("7 wrench in water: ", state(wetBase), "; ", WORLD.events.get(WORLD.events.size() - 1));

		// A flat quad at y 0.25 over the whole unit square with tint 0; every later quad job
		// reuses it.
		class_777 flat = quad(0, ASPHALT, 0, 0.25F, 0, 0, 0.25F, 1, 1, 0.25F, 1, 1, 0.25F, 0);
		EmissiveQuad emissive = new EmissiveQuad(flat);
		// Ints 6 and 30 are slot 6 of vertex 0 and of vertex 3 (3 × 8 + 6); quad() left slot 6 at
		// 0 in the source.
		out("8 emissive copy: light ", Integer.toHexString(emissive.method_3357()[6]), " ", Integer.toHexString(emissive.method_3357()[30]),
				", shade ", emissive.method_24874(), "; the source's light ", flat.method_3357()[6], ", shade ", flat.method_24874());
		PlacementShadeQuad shaded = new PlacementShadeQuad(flat, E);
		// Compares the vertex arrays by identity.
		out("9 placement shade quad: shade by ", shaded.getShadeDirection(), ", the source's vertices ", shaded.method_3357() == flat.method_3357(), ", shade ", shaded.method_24874());

		// Five quads: flat at y -0.25, an upright one from -0.5 to 0.5, flat, one rising from -1
		// to 1, and one differing from 0 by only -1e-8.
		List<class_777> bump = List.of(quad(0, ASPHALT, 0, -0.25F, 0, 0, -0.25F, 1, 1, -0.25F, 1, 1, -0.25F, 0), quad(0, ASPHALT, 0, -0.5F, 0, 0, 0.5F, 0, 1, 0.5F, 0, 1, -0.5F, 0),
				flat, quad(0, ASPHALT, 0, -1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0), quad(0, ASPHALT, 0, -1e-8F, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0));
		List<class_777> grounded = new GroundedSpeedBumpModel(new Model(bump), null).method_4707(null, null, null);
		// Compares the second output quad with flat, which was the third input quad.
		out("10 grounded bump quads' y: ", ys(grounded), ", the untouched one as it was ", grounded.get(1) == flat);

		// A marking strip from x 0.4 to 0.6 at y 0.25, with tint 1 and WHITE.
		class_777 marking = quad(1, WHITE, 0.4F, 0.25F, 0, 0.4F, 0.25F, 1, 0.6F, 0.25F, 1, 0.6F, 0.25F, 0);
		Model markings = new Model(List.of(flat, marking));
		List<class_777> painted = asphalt(markings, true, false);
		// Reads u and v from vertices 0 and 2, the opposite corners of the base quad.
		out("11 painted asphalt: ", painted.size(), " quads; base uv ", at(painted.get(0), 0, 4), ", ", at(painted.get(0), 0, 5), " to ", at(painted.get(0), 2, 4), ", ",
				at(painted.get(0), 2, 5), ", painted sprite ", painted.get(0).method_35788() == PAINT, ", tint ", painted.get(0).method_3359(), "; then the marking ", painted.get(1) == marking);
		out("11 unpainted: ", asphalt(markings, false, false).equals(List.of(flat, marking)), "; fully painted: ", asphalt(markings, true, true).size(), " quad");

		class_1087 wrapped = RoadStrokeModels.wrap(markings, WHITE);
		// Two marked roads side by side; only road gets a stroke mesh.
		class_2338 road = new class_2338(0, 64, 8), bare = new class_2338(1, 64, 8);
		WORLD.method_8501(road, MARKED_ROAD.method_9564());
		WORLD.method_8501(bare, MARKED_ROAD.method_9564());
		((StrokeEntity) WORLD.method_8321(road)).mesh = new float[] {0.2F, 0.25F, 0, 0.2F, 0.25F, 1, 0.3F, 0.25F, 1, 0.3F, 0.25F, 0};
		List<class_777> strokes = draw(wrapped, road);
		// Index 0 should be the asphalt quad and index 1 the stroke.
		class_777 stroke = strokes.get(1);
		out("12 road handing a stroke mesh: ", strokes.size(), " quads, the asphalt ", strokes.get(0) == flat, ", a stroke at x ", at(stroke, 0, 0), "..", at(stroke, 2, 0),
				" facing ", stroke.method_3358(), ", tint ", stroke.method_3359(), ", white ", stroke.method_35788() == WHITE, ", u ", at(stroke, 0, 4), "; a road handing none: the original's ",
				draw(wrapped, bare).equals(List.of(flat, marking)));
		// Bakes one face that rises 0.25 over x from 0 to 0.5, with the flag true, and prints
		// where vertex 0 went.
		class_777 shell = ((RoadStrokeBakedModel) wrapped).bake(new float[] {0, 0, 0, 0, 0, 1, 0.5F, 0.25F, 1, 0.5F, 0.25F, 0}, true).get(0);
		out("12 speed bump stroke: vertex 0 moved from (0, 0) to (", at(shell, 0, 0), ", ", at(shell, 0, 1), ")");
		WORLD.events.clear();
		// Events are cleared just before, so only the events from this refresh are printed.
		RoadStrokeModels.refresh(WORLD.method_8321(road));
		out("12 refresh: ", WORLD.events);
		return LINES;
	}
}
