// Stand-in for Architectury's @ExpectPlatform; the annotated body runs as written.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform {}
