package jvm.descriptors

import fragments.JvmPackageFragment
import scopes.ElementSource

class PackageFragmentScope(@JvmField val packageFragment: JvmPackageFragment) :
    ElementSource {
    /**
     * Prints only the map's keys; the cast throws if the value is not a Map.
     */
    override fun toString() = "${packageFragment}: " + (kotlin.jvm.internal.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2.ewwwewqqcqweqwqewccccwwwwcq(
        packageFragment.lazyClasses,
        JvmPackageFragment.delegatedProperties[0]
    ) as Map<*, *>).keys

    override fun prepare() {}
}
