// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// Vungle modes: a database failure.
package persistence;

public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
