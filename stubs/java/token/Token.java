// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: a data-collection token.
package token;

public class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }
}
