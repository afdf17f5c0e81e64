package support

/** Another spelling of [ObfuscatedSupportPackage.StringLookup]; hands on to it. */
object StringLookup {
    @JvmStatic
    fun decodeString(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)

    @JvmStatic
    fun of(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)
}
