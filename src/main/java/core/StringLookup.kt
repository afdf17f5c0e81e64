package core

/** Another spelling of [ObfuscatedSupportPackage.StringLookup]; hands on to it. */
object StringLookup {
    @JvmStatic
    fun lookup(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)
}
