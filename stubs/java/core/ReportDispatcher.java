// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: no network, so dispatching keeps the token and completes with it.
package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import token.Token;

public class ReportDispatcher {
    public final List<Token> dispatched = new ArrayList<>();

    public static Task<Token> dispatch(ReportDispatcher dispatcher, Token token) {
        synchronized (dispatcher.dispatched) {
            dispatcher.dispatched.add(token);
        }
        return Tasks.forResult(token);
    }
}
