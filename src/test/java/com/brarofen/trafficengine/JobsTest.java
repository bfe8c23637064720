/*
 * Runs Example.run() once and compares its lines with the checked-in expected lines, one job at a
 * time. Two further tests call RoadMarkingMesh.shell and RoadStrokeModels.refresh directly.
 */
package com.brarofen.trafficengine;

import static org.junit.jupiter.api.Assertions.*;

import com.brarofen.trafficengine.client.model.RoadStrokeModels;
import com.brarofen.trafficengine.item.RoadMarkingMesh;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job's lines from the start, against those checked in src/test/resources/example-output.txt. */
class JobsTest {
	/**
	 * Filled once in start and shared by every job test.
	 */
	static List<String> lines, expected;

	@BeforeAll
	static void start() throws Exception {
		lines = Example.run();
		// The path is resolved against the working directory, so the tests must run from the
		// project root.
		expected = Files.readAllLines(Path.of("src/test/resources/example-output.txt"));
	}

	static List<String> of(List<String> lines, int job) {
		// The space in the prefix keeps job 1 from also matching lines that start with "10 ".
		return lines.stream().filter(line -> line.startsWith(job + " ")).toList();
	}

	@ParameterizedTest(name = "job {0}")
	@ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
	void job(int job) {
		// A job passes only when its lines match in count and in order; lines from other jobs are
		// ignored.
		assertEquals(of(expected, job), of(lines, job));
	}

	@Test
	void shellLiftsFacesWithAreaDropsTrailingFloatsAndLeavesItsInput() {
		// 26 floats: a face flat at y 0, a face with no area, then two extra floats.
		float[] mesh = {0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 9, 9};
		// Face one's diagonals (1, 0, 1) and (1, 0, -1) cross to (0, 2, 0), length 2, so each y
		// rises by 0.001; face two's diagonals are equal, so it is copied as it is; 26 - 26 % 12
		// keeps 24 floats.
		float[] shell = RoadMarkingMesh.shell(mesh, new float[4]);
		assertArrayEquals(new float[] {0, 0.001F, 0, 0, 0.001F, 1, 1, 0.001F, 1, 1, 0.001F, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1}, shell, 1e-7F);
		// The input still holds its extra floats and its original y, so shell worked on a copy.
		assertEquals(9, mesh[25]);
		assertEquals(0, mesh[1]);
	}

	@Test
	void refreshLeavesAnEntityWithNoWorldAlone() {
		// An entity that was never put in a world, created with a null state.
		assertDoesNotThrow(() -> RoadStrokeModels.refresh(new Example.StrokeEntity(new class_2338(0, 0, 0), null)));
	}
}
