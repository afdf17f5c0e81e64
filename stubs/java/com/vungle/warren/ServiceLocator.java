// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// mode 6: the SDK's service locator, holding the services it is built with, one per class.
package com.vungle.warren;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    private final Map<Class<?>, Object> services = new HashMap<>();

    public ServiceLocator(Object... held) {
        for (Object service : held) {
            services.put(service.getClass(), service);
        }
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
