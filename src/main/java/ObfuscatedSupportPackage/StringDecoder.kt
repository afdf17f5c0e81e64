package ObfuscatedSupportPackage

/** Another spelling of [ObfuscatedSupportPackage.StringLookup]; hands on to it. */
object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)

    @JvmStatic
    fun of(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)
}
