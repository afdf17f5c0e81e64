/*
 * Contract for turning one object into another, untyped on both sides.
 */
package app.http;

public interface Converter {
    Object convert(Object value);
}
