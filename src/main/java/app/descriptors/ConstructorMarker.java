/*
 * Marker extending BaseMarker that adds one refresh callback.
 */
package app.descriptors;

import base.BaseMarker;

public interface ConstructorMarker extends BaseMarker {
    void refresh();
}
