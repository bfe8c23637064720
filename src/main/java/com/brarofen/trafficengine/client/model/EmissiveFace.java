/*
 * Getter and setter pairs for a face's vertex float array, a straight-shade match flag and an
 * emissive flag.
 */
package com.brarofen.trafficengine.client.model;

public interface EmissiveFace {
	float[] trafficengine$getVertices();

	void trafficengine$setVertices(float[] vertices);

	boolean trafficengine$matchesStraightShade();

	void trafficengine$setMatchesStraightShade(boolean matchesStraightShade);

	boolean trafficengine$isEmissive();

	void trafficengine$setEmissive(boolean emissive);
}
