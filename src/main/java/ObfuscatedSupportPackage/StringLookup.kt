package ObfuscatedSupportPackage

/**
 * The lookup behind the project's hidden texts. This copy holds none of them: every call site passes ("", "").
 * It decodes nothing. It returns the text it was given followed by a run of zero-width characters
 * (U+200B / U+200C) encoding a hash of the calling class and line, so each site keeps a value of its own,
 * the same every time it runs and blank on screen. The other spellings of this helper hand on to it.
 */
object StringLookup {

    @JvmStatic
    fun decode(text: String, key: String): String = atCallSite(text)

    @JvmStatic
    fun of(text: String, key: String): String = atCallSite(text)

    @JvmStatic
    fun lookup(text: String, key: String): String = atCallSite(text)

    @JvmStatic
    fun get(text: String, key: String): String = atCallSite(text)

    @JvmStatic
    fun decodeString(text: String, key: String): String = atCallSite(text)

    /** [text] followed by the zero-width mark of the first caller outside the lookup classes. */
    @JvmStatic
    fun atCallSite(text: String): String {
        val site = Throwable().stackTrace.firstOrNull { frame ->
            LOOKUP_NAMES.none { frame.className.endsWith(it) }
        }
        val hash = "${site?.className}:${site?.lineNumber}".hashCode()
        val marked = StringBuilder(text)
        for (bit in 31 downTo 0) marked.append(if ((hash ushr bit) and 1 == 1) '\u200C' else '\u200B')
        return marked.toString()
    }

    private val LOOKUP_NAMES = listOf("StringLookup", "StringDecoder", "StringDecryptor")
}
