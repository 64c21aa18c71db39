// Stand-in for a part of the Kotlin standard library's collections facade that no served
// kotlin-stdlib holds: the empty class that kotlin.collections.d1_2 extends.
package kotlin.collections;

public class g1 {
}
