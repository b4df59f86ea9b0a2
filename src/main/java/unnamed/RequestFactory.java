package unnamed;

import java.util.Map;

/** How a font client builds its requests: timeouts, headers and defaults. */
public final class RequestFactory {
    public final Object timeouts, defaults;
    public final Map<String, String> headers;

    public RequestFactory(Object timeouts, Map<String, String> headers, Object defaults) { this.timeouts = timeouts; this.headers = headers; this.defaults = defaults; }
}
