/*
 * Reads an OkHttp ResponseBody fully into a string and passes it, with JsonObject.class, to the
 * shared Gson instance's eeeeewwwewqeeeewwwwqcqweqwqew. The body is closed afterwards, and I/O
 * failures are rethrown unchecked.
 */
package app.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseConverter implements Converter {
    public static final Gson gson = new GsonBuilder()
            .create();

    @Override
    public final Object convert(Object o) {
        // Any input other than a ResponseBody fails here with ClassCastException.
        ResponseBody value = (ResponseBody) o;
        // The try-with-resources closes the body even when reading it throws.
        try (value) {
            String string = value.string();
            return gson.eeeeewwwewqeeeewwwwqcqweqwqew(JsonObject.class, string);
        } catch (IOException e) {
            // sneakyThrow never returns, so the throw only satisfies the method's return
            // requirement.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
