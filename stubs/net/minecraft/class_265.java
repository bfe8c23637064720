// Stand-in for Minecraft 1.20.1's VoxelShape: a union of boxes in block units.
package net.minecraft;

import java.util.List;

public class class_265 {
	final List<double[]> boxes;

	class_265(double[] box) { this(List.of(box)); }
	class_265(List<double[]> boxes) { this.boxes = boxes; }

	public double method_1091(class_2350.class_2351 axis) {
		// An empty shape gives 0 here, whereas the game gives positive infinity.
		return boxes.stream().mapToDouble(box -> box[axis.ordinal()]).min().orElse(0);
	}

	public double method_1105(class_2350.class_2351 axis) {
		return boxes.stream().mapToDouble(box -> box[axis.ordinal() + 3]).max().orElse(0);
	}
}
