/*
 * Supplies a fixed three-dot string for any content node given.
 */
package settings

import content.ContentNode

object EllipsisProvider : (ContentNode) -> String {
    override fun invoke(node: ContentNode): String = "..."
}
