package io.sentry.internal.debugmeta

/**
 * Conjuntos de ids unidos por padre: c guarda la cuenta de cada raíz y d el padre de cada id.
 */
class b_2(val kind: Int) {
    @JvmField
    val c = HashMap<String, Int>()

    @JvmField
    val d = HashMap<String, String>()

    /** La raíz del conjunto de id: se sube por los padres hasta un id que es su propio padre. */
    fun r(id: String): String {
        var root = id
        while (d[root] != null && d[root] != root) root = d[root]!!
        return root
    }
}
