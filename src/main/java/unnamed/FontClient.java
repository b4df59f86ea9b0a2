package unnamed;

import java.util.concurrent.ExecutorService;

/** An HTTP client for fonts whose work runs on its own serial executor. */
public final class FontClient {
    public final UrlBuilder urls;
    public final Object cache, logger;
    public final RequestFactory requests;
    public final String userAgent;
    public final ExecutorService executor;

    public FontClient(UrlBuilder urls, Object cache, RequestFactory requests, Object logger, String userAgent, ExecutorService executor) {
        this.urls = urls; this.cache = cache; this.requests = requests; this.logger = logger; this.userAgent = userAgent; this.executor = executor;
    }
}
