package jvm.descriptors

/**
 * Returns an empty read-only list; callers cannot add to it.
 */
object EmptyListProvider : () -> Collection<Any> {
    override fun invoke() = listOf<Any>()
}
