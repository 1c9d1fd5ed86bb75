/*
 * Each top-level function forwards to a single standard-library collection call and keeps no
 * state, so they can be called in any order. JvmName and JvmMultifileClass present them to Java as
 * static members of CollectionsHelpersKt. The suppression gives access to internal stdlib helpers
 * such as collectionSizeOrDefault.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsHelpersKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import okio.ByteString
import java.io.IOException
import java.util.EnumSet

fun <T> a(collection: MutableCollection<in T>, iterable: Iterable<T>) {
    collection.addAll(iterable)
}

fun <T> b(collection: MutableCollection<in T>, sequence: Sequence<T>) {
    collection.addAll(sequence)
}

fun <T> c(list: MutableList<in T>, elements: Array<out T>) {
    list.addAll(elements)
}

/**
 * The list must be sorted in ascending order. A miss returns minus the insertion point minus one,
 * so a value between the first two elements gives -2.
 */
fun d(list: List<ByteString>, element: ByteString): Int {
    return list.binarySearch(element)
}

@PublishedApi
internal fun e(iterable: Iterable<*>): Int {
    // Gives the real size for a Collection and 10 for any other iterable.
    return iterable.collectionSizeOrDefault(10)
}

fun <T> f(list: List<T>, count: Int): List<T> {
    return list.drop(count)
}

fun <T> g(list: List<T>): List<T> {
    return list.dropLast(1)
}

fun <T> h(list: List<T>, builder: StringBuilder, separator: String): Appendable {
    return list.joinTo(builder, separator)
}

/**
 * [mask] selects which arguments fall back to the defaults of [joinToString]:
 * bit 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform.
 */
fun <T> i(
        collection: Collection<T>,
        separator: String?,
        prefix: String?,
        postfix: String?,
        transform: ((T) -> CharSequence)?,
        mask: Int
): String {
    // With mask 3, separator and prefix become ", " and "", but postfix must be non-null unless
    // bit 4 is set. Limit is -1 either way, so nothing is truncated.
    val limit = -1
    val truncated: CharSequence = "..."
    return collection.joinToString(
            separator = if (mask and 1 != 0) ", " else separator!!,
            prefix = if (mask and 2 != 0) "" else prefix!!,
            postfix = if (mask and 4 != 0) "" else postfix!!,
            limit = if (mask and 8 != 0) -1 else limit,
            truncated = if (mask and 16 != 0) "..." else truncated,
            transform = if (mask and 32 != 0) null else transform
    )
}

@SinceKotlin("1.4")
fun <T : Comparable<T>> j(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun <T> k(collection: Collection<T>, elements: List<T>): List<T> {
    return collection.plus(elements)
}

fun l(list: List<IOException>, exception: IOException): List<IOException> {
    return list.plus(exception)
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun <T> m(list: ArrayList<T>) {
    list.removeLastOrNull()
}

fun <E : Enum<E>> n(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

fun <T> o(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> {
    return iterable.sortedWith(comparator)
}

fun <T> p(list: List<T>): Set<T> {
    // Duplicates collapse to their first occurrence, and encounter order is kept.
    return list.toSet()
}

fun <T, R> q(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> {
    // The result is as long as the shorter input.
    return list.zip(other)
}
