package kotlin.collections;

/**
 * Kind 4 marks a multi-file facade whose parts are the classes named in d1.
 */
@kotlin.Metadata(d1 = {"kotlin/collections/e1", "kotlin/collections/f1", "kotlin/collections/g1"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class d1_2 extends g1 {}
