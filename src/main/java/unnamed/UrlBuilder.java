package unnamed;

/** Where a font client sends its requests. */
public final class UrlBuilder {
    public final String scheme, host, path, userAgent;

    public UrlBuilder(String scheme, String host, String path, String userAgent) { this.scheme = scheme; this.host = host; this.path = path; this.userAgent = userAgent; }
}
