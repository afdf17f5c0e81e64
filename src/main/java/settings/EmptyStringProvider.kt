/*
 * Maps any content node, including null, to an empty string.
 */
package settings

import content.ContentNode

object EmptyStringProvider : (ContentNode?) -> String {
    override fun invoke(node: ContentNode?): String = ""
}
