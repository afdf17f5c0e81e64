/*
 * Gives every implementer one shared constant: the single DefaultComponent instance.
 */
package domain.typesystem;

public interface ScanResultDefaults extends ComponentMarker {
    DefaultComponent getDataBinder = DefaultComponent.INSTANCE;
}
