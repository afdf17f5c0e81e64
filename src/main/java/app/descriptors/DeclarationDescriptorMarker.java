/*
 * Tag interface over FetchTask that adds no members of its own.
 */
package app.descriptors;

import core.FetchTask;

public interface DeclarationDescriptorMarker extends FetchTask {

}
