/*
 * Prepares a builder, then pins its config to the standard default.
 */
package settings

object OptionsConfigurer : (OptionsBuilder) -> Unit {
    override fun invoke(builder: OptionsBuilder) {
        builder.setup()
        // Assigned after setup, so this value wins over any config that setup sets.
        builder.config =
            DefaultConfig.STANDARD
    }
}
