/*
 * Stateless Marker implementation whose instances carry meaning only through their type.
 */
package com.vungle.warren;

public final class CacheMarker implements Marker {
}
