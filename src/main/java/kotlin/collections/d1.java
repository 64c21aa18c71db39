/*
 * An empty class whose members all come from SetsKt___SetsKt, which it extends.
 */
package kotlin.collections;

/**
 * Kind 4 in Kotlin metadata marks a multi-file class facade over the classes listed in d1.
 */
@kotlin.Metadata(d1 = {"kotlin/collections/SetsKt__SetsJVMKt", "kotlin/collections/SetsKt__SetsKt", "kotlin/collections/SetsKt___SetsKt"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class d1 extends SetsKt___SetsKt {}
