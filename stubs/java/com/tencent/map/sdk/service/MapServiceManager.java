// Stand-in for the Tencent map SDK internals' com.tencent.map.sdk.service.MapServiceManager: hands out one
// instance of each map service class (Tencent map SDK internals; plain stand-in: members keep state and
// return plain values; no network).
package com.tencent.map.sdk.service;

import java.util.HashMap;
import java.util.Map;

public final class MapServiceManager {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The service of the class, made with its no-argument constructor on first use. */
    public static synchronized Object getService(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no map service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return service;
    }
}
