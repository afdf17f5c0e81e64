/*
 * Extends a builder's excluded names with the class entry, keeping earlier ones.
 */
package settings

import names.ExcludedNames

object ExcludedNamesConfigurer : (OptionsBuilder) -> Unit {
    override fun invoke(builder: OptionsBuilder) {
        builder.excludedNames =
            builder.excludedNames + listOf(
                ExcludedNames.CLASS
            )
    }
}
