package unnamed;
import java.util.*;
public class PaywallStyleResolver {
    public interface LocaleSource { Locale current(); }
    public final Map<Object, Object> styles;
    public final LocaleSource localeSource;
    public PaywallStyleResolver(Map<Object, Object> styles, LocaleSource localeSource) { this.styles = styles; this.localeSource = localeSource; }
    /** The style registered under the name, else the given style itself. */
    public Object resolveTextStyle(Object style) { return styles.containsKey(style) ? styles.get(style) : style; }
}
