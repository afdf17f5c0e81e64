package kotlin.collections

import java.util.SortedMap

class MapsKt private constructor() : MapsKt___MapsKt() {
    companion object {
        @JvmStatic
        fun ccqweqqqqqqcqqweqqqqwwwqqqq(map: LinkedHashMap<Any?, Any?>, pair: Pair<Any?, Any?>): Map<Any?, Any?> {
            // Returns a new map, and an existing key takes the pair's value.
            return MapsKt__MapsKt.plus(map, pair)
        }

        @JvmStatic
        fun eeeeewwwewqeeeewwwwqcqweqwqew(map: LinkedHashMap<Any?, Any?>, comparator: Comparator<Any?>): SortedMap<Any?, Any?> {
            // Keys that the comparator treats as equal collapse into one entry.
            return MapsKt__MapsJVMKt.toSortedMap(map, comparator)
        }

        @JvmStatic
        fun qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(map: Map<Any?, Any?>, key: String): Any? {
            // Throws NoSuchElementException when key is absent, unlike get.
            return MapsKt__MapsKt.getValue(map, key)
        }
    }
}
