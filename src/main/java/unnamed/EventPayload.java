/*
 * Holds a legacy paywall event's values by position; EventMapper pairs values[i] with KEYS[i] and
 * drops nulls when it builds the posted body.
 */
package unnamed;
/** One legacy paywall event as posted: values in the order of KEYS. */
public final class EventPayload {
    /**
     * Holds 38 wire names; position is the link to values, so inserting or reordering a key moves
     * every later value under the wrong name.
     */
    public static final String[] KEYS = {"id", "type", "app_user_id", "session_id", "paywall_template", "offering_id", "paywall_revision",
        "timestamp", "display_mode", "dark_mode", "locale", "package_id", "template_info", "offer_id", "component_type", "component_name",
        "component_value", "component_index", "component_url", "placement_identifier", "targeting_rule_id", "experiment_id", "variant_id",
        "targeting_revision", "experiment_revision", "screen_name", "screen_variant", "screen_index", "source_screen", "source_component",
        "trigger_name", "trigger_type", "country_code", "storefront", "app_version", "sdk_version", "platform", "os_version"};
    /**
     * Holds the array from the varargs call as passed; with fewer than 38 values, the later keys
     * are left out of the body.
     */
    public final Object[] values;
    public EventPayload(Object... values) { this.values = values; }
}
