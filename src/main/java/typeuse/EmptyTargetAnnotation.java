package typeuse;

import java.lang.annotation.Target;

import o9.i0_2;
import o9.u_2;

/**
 * An empty target allows this annotation only as a member value inside another annotation.
 */
@Target({})
@u_2
@i0_2({})
public @interface EmptyTargetAnnotation {
}
