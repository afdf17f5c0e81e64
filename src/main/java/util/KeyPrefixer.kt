package util

object KeyPrefixer {

    /** [prefix] followed by [key], e.g. a package name and ".SomeReceiver". */
    @JvmStatic
    fun prefix(prefix: String, key: String): String = prefix + key
}
