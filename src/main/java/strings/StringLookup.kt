/*
 * Four Java-static spellings of one call, each returning atCallSite's result for the given text.
 */
package strings

/** Another spelling of [ObfuscatedSupportPackage.StringLookup]; hands on to it. */
object StringLookup {
    /**
     * JvmStatic lets Java call StringLookup.decode(...) directly, without going through INSTANCE.
     */
    @JvmStatic
    fun decode(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)

    @JvmStatic
    fun get(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)

    @JvmStatic
    fun lookup(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)

    @JvmStatic
    fun of(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)
}
