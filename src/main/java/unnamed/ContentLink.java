package unnamed;
/** A link in paywall content. */
public final class ContentLink {
    public final String url;
    public ContentLink(String url) { this.url = url; }
}
