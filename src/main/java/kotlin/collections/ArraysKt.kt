package kotlin.collections

import kotlinx.coroutines.internal.Symbol

import naming.ArrayElementMapper

class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        @JvmStatic
        fun ccqweqqqqqqcqqweqqqqwwwqqqq(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun cqcccccqqcqweqwqewccqweq(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?,
            transform: ((Any?) -> CharSequence)?, mask: Int): String {
            // The mask chooses which passed arguments are replaced by their defaults.
            return ArraysKt___ArraysKt.`joinToString$default`(array, separator, prefix, postfix, 0, null, transform, mask, null)
        }

        @JvmStatic
        fun cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun eeeeewwwewqeeeewwwwqcqweqwqew(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun eeeeqqqqqweqcqweqwqcqqweqqqqqqqwqwqw(array: Array<Any?>, symbol: Symbol) {
            // Mask 6 marks fromIndex and toIndex as defaulted, so the zeros are ignored and the
            // whole array is filled.
            ArraysKt___ArraysJvmKt.`fill$default`(array, symbol, 0, 0, 6, null)
        }

        @JvmStatic
        fun eeeeweqweqweeeeeqcqqweqqweqcqweqwcqwwwwwqeqeq(array: Array<Any?>, mapper: ArrayElementMapper): List<*> {
            // Returns a new list with one entry per array element, in order.
            return ArraysKt___ArraysKt.map(array, mapper)
        }

        @JvmStatic
        fun qcqqweqqcqweqwqewqcqqweqcccc(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
            // Mask 50 defaults separator, limit and truncated. With prefix and postfix given, [1,
            // 2] appends "<1, 2>".
            ArraysKt___ArraysKt.`joinTo$default`(array, builder, null, "<", ">", 0, null, transform, 50, null)
        }

        @JvmStatic
        fun qqqqqcqqweqwqeqeqqcqqweqccqweqcqeeeeqqwqwqwewwwewqqcqweqwqew(array: Array<Any?>, symbol: Symbol, fromIndex: Int,
            toIndex: Int) {
            ArraysKt___ArraysJvmKt.fill(array, symbol, fromIndex, toIndex)
        }

        @JvmStatic
        fun qqqwwwewwwewqewwwewqwqeqeqqcqqweq(array: IntArray) {
            // Sets every element to -1; mask 6 again means the whole array.
            ArraysKt___ArraysJvmKt.`fill$default`(array, -1, 0, 0, 6, null)
        }

        @JvmStatic
        fun qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int,
            startIndex: Int, endIndex: Int, mask: Int) {
            // The mask chooses which index arguments fall back to their defaults.
            ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, destinationOffset, startIndex, endIndex, mask, null)
        }
    }
}
