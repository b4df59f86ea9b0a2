package unnamed;
import java.util.Locale;
/** Locale helpers. */
public final class LocaleUtils {
    /** Parses "en", "en-US" or "en_US"; anything without a valid language throws IllegalArgumentException. */
    public static Locale parseLocale(String tag) {
        Locale locale = Locale.forLanguageTag(tag.replace('_', '-'));
        if (locale.getLanguage().isEmpty()) throw new IllegalArgumentException("Invalid locale: " + tag);
        return locale;
    }
    /** The modifier followed by spec. */
    public static UiModifier apply(UiModifier modifier, ModifierSpec spec) { return modifier.then(spec); }
}
