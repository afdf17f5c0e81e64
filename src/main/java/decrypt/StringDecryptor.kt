package decrypt

/** Another spelling of [ObfuscatedSupportPackage.StringLookup]; hands on to it. */
object StringDecryptor {
    @JvmStatic
    fun decrypt(text: String, key: String): String = ObfuscatedSupportPackage.StringLookup.atCallSite(text)
}
