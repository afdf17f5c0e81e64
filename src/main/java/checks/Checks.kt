package checks

/** Null checks in the form the Kotlin compiler emits: each throws a NullPointerException naming what was null. */
object Checks {

    /** A parameter declared non-null was handed null. */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $paramName")
    }

    /** A value a platform call returned is null where it must not be. */
    @JvmStatic
    fun checkNotNullArray(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun requireNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
