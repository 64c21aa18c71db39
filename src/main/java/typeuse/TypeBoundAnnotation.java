package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import o9.i0_2;
import o9.j0_2;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Allowed on any type use and on type parameter declarations.
 */
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@i0_2({})
@j0_2({ TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND })
public @interface TypeBoundAnnotation {
}
