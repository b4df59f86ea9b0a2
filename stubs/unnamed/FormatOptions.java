// Stand-in for the JSON format configuration.
package unnamed;
public class FormatOptions {
    public final boolean caseInsensitiveEnums;
    public FormatOptions(boolean caseInsensitiveEnums) { this.caseInsensitiveEnums = caseInsensitiveEnums; }
}
