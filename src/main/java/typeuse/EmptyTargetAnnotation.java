/*
 * Checker Framework qualifier with no supertypes; the empty @Target forbids writing it on any
 * program element.
 */
package typeuse;

import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Target({})
@InvisibleQualifier
@SubtypeOf({})
public @interface EmptyTargetAnnotation {
}
