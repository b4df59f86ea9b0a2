/*
 * Wraps a single Locale value that is fixed at construction.
 */
package unnamed;
public class LocaleOverride {
    public final java.util.Locale locale;
    public LocaleOverride(java.util.Locale locale) { this.locale = locale; }
}
