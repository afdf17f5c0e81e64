package jvm.descriptors

/**
 * Names longer than one character become object descriptors, e.g. "a/B" gives "La/B;"; single
 * characters pass unchanged.
 */
object DescriptorTypeMapper : (String) -> String {
    override fun invoke(p1: String) =
        if (p1.length > 1) "L" + p1 + ";" else p1
}
