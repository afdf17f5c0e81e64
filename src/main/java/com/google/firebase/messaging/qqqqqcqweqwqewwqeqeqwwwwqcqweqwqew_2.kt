/*
 * Holds one shared StringDecoder that is built once when the companion object initializes. Three
 * class keys are each put into one map with a static value and removed from a second map. Copies
 * of both maps, a fallback value and the number 21 then go to the StringDecoder constructor.
 */
package com.google.firebase.messaging

import registry.StringDecoder

abstract class qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2 {

    companion object {
        // Built once from the registered types; the second map only has those types cleared from it.
        @JvmField
        val qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe: StringDecoder = run {
            // Keys are Class objects, so a lookup matches only the exact class and not its
            // subclasses.
            val eventHandlerRegistry = HashMap<Class<*>, Any>()
            val componentFactoryRegistry = HashMap<Class<*>, Any>()
            val fallback =
                kotlin.jvm.internal.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2.qqqqqcqqweqwqeqeqqcqqweqccqweqcqeeeeqqwqwqwewwwewqqcqweqwqew

            eventHandlerRegistry[qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2::class.java] =
                eeeeewwwewqeeeewwwwqcqweqwqew_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe
            // The second map starts empty and nothing is ever added to it, so each remove here
            // finds nothing and the map stays empty.
            componentFactoryRegistry.remove(qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2::class.java)

            eventHandlerRegistry[qqqqqqqqqqqqwwwwqqqwww.wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2::class.java] =
                ccqweqqqqqqcqqweqqqqwwwqqqq_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe
            componentFactoryRegistry.remove(qqqqqqqqqqqqwwwwqqqwww.wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2::class.java)

            eventHandlerRegistry[qqqqqqqqqqqqwwwwqqqwww.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc::class.java] =
                qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe
            componentFactoryRegistry.remove(qqqqqqqqqqqqwwwwqqqwww.cqqqqwwwqqqqeeeewqeqeqwqeqeqqqqwwwcccccccc::class.java)

            // Both maps are copied into new HashMaps, so the decoder does not share the local maps
            // built above.
            StringDecoder(HashMap(eventHandlerRegistry), HashMap(componentFactoryRegistry), fallback, 21)
        }
    }
}
