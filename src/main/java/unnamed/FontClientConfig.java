package unnamed;

import java.util.Map;

/** Settings of a font HTTP client; the caller fills every field. */
public final class FontClientConfig {
    public String urlScheme, urlHost, urlPath, userAgent;
    public Object requestTimeouts, requestDefaults, cache, logger;
    public Map<String, String> requestHeaders;
}
