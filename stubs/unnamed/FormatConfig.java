// Stand-in for the JSON format configuration.
package unnamed;
public class FormatConfig {
    public final FormatOptions options;
    public FormatConfig(FormatOptions options) { this.options = options; }
}
