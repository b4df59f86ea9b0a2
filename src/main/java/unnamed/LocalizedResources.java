/*
 * Groups string resources, a map of overrides and plural resources into one set of final
 * references.
 */
package unnamed;
public class LocalizedResources {
    public final StringResources strings;
    public final java.util.Map overrides;
    public final PluralResources plurals;
    public LocalizedResources(StringResources strings, java.util.Map overrides, PluralResources plurals) { this.strings = strings; this.overrides = overrides; this.plurals = plurals; }
}
