package kotlin.collections

import java.util.EnumSet

import kotlin.random.Random
import kotlin.text.`Regex$special$$inlined$fromInt$1`

import filters.ElementPredicate

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        @JvmStatic
        fun ccqweqqcqqweqweqweqweweqweqwewwwwwwwwweqweqwe(collection: java.util.AbstractCollection<Any?>,
            comparator: Comparator<Any?>): List<Any?> {
            // Returns a new stably sorted list and leaves collection untouched.
            return CollectionsKt___CollectionsKt.sortedWith(collection, comparator)
        }

        @JvmStatic
        fun ccqweqqqqqqcqqweqqqqwwwqqqq(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
            // The sequence is consumed once, in order.
            CollectionsKt__MutableCollectionsKt.addAll(collection, sequence)
        }

        @JvmStatic
        fun cqcccccqqcqweqwqewccqweq(iterable: Iterable<Any?>, appendable: Appendable, separator: String?, prefix: String?,
            postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable {
            return CollectionsKt___CollectionsKt.`joinTo$default`(iterable, appendable, separator, prefix, postfix, 0, null, transform, mask, null)
        }

        @JvmStatic
        fun cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(set: LinkedHashSet<Any?>, predicate: ElementPredicate): Boolean {
            // Returns true for an empty set.
            return CollectionsKt___CollectionsKt.all(set, predicate)
        }

        @JvmStatic
        fun eeeeewwwewqeeeewwwwqcqweqwqew(collection: MutableCollection<Any?>, elements: Array<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun eeeeqcqweqwqewweqweqweewwwewqqweqcqweqwqcqweqwqewweqweqwe(collection: Collection<Any?>,
            random: Random.Default): Any? {
            // Throws NoSuchElementException when the collection is empty.
            return CollectionsKt___CollectionsKt.random(collection, random)
        }

        @JvmStatic
        fun eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw(iterable: Iterable<Any?>, predicate: ElementPredicate): List<Any?> {
            return CollectionsKt___CollectionsKt.filter(iterable, predicate)
        }

        @JvmStatic
        fun eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq(iterable: Iterable<Any?>): String {
            // Limit -1 means no truncation, so "..." never appears. For example, [1, 2, 3] gives
            // "<1, 2, 3>".
            return CollectionsKt___CollectionsKt.joinToString(iterable, ", ", "<", ">", -1, "...", null)
        }

        @JvmStatic
        fun eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq(iterable: Iterable<Any?>): List<Any?> {
            // Removes only the first element equal to "value" and returns a new list.
            return CollectionsKt___CollectionsKt.minus(iterable, "value")
        }

        @JvmStatic
        fun qcqqweqqcqweqwqewqcqqweqcccc(list: List<Any?>): List<Any> {
            // The result keeps the original order, minus nulls.
            return CollectionsKt___CollectionsKt.filterNotNull(list)
        }

        @JvmStatic
        fun qqqqccccqqqwwwccqweqqcqqweqccccqqqqweqweqwewwwwcq(set: EnumSet<*>, predicate: `Regex$special$$inlined$fromInt$1`) {
            // Removes in place every element the predicate rejects; the Boolean result is dropped.
            CollectionsKt__MutableCollectionsKt.retainAll(set, predicate)
        }

        @JvmStatic
        fun qqqqqcqqweqwqeqeqqcqqweqccqweqcqeeeeqqwqwqwewwwewqqcqweqwqew(iterable: Iterable<Any?>): Int {
            // Returns the real size for collections and otherwise 10, usable as a capacity hint.
            return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
        }

        @JvmStatic
        fun qqqwwwccqweqqcqweqwqewccqweqcccccqqqqqccccccqweq(iterable: Iterable<Any?>, separator: String?, prefix: String?,
            postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
            return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, mask, null)
        }

        @JvmStatic
        fun qqqwwwewwwewqewwwewqwqeqeqqcqqweq(list: List<Any?>): List<Any?> {
            // An empty list yields an empty list rather than throwing.
            return CollectionsKt___CollectionsKt.dropLast(list, 1)
        }

        @JvmStatic
        fun qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun weqweqweqqqqwqeqeqwwwwqweqcqweqw(list: ArrayList<Comparable<Any?>>): Comparable<Any?>? {
            // Returns null when the list is empty.
            return CollectionsKt___CollectionsKt.minOrNull_3(list)
        }

        @JvmStatic
        fun wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww(list: ArrayList<Any?>): List<Any?> {
            // Returns a live view, not a copy, so writes through either side show in both.
            return CollectionsKt__ReversedViewsKt.asReversedMutable(list)
        }
    }
}
