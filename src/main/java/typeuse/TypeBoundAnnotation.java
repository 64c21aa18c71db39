/*
 * Declares a Checker Framework type qualifier that may be written on type uses and type
 * parameters, with no supertype qualifiers.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultFor;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@SubtypeOf({})
@DefaultFor({ TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND })
public @interface TypeBoundAnnotation {
}
