// Stand-in for androidx.core's FontRequest.
package unnamed;

import java.util.List;

public final class FontQuery {
    public final String authority, packageName, query;
    public final List<List<byte[]>> certificates;

    /**
     * This stub has no null checks, unlike androidx FontRequest, which throws on a null argument.
     */
    public FontQuery(String authority, String packageName, String query, List<List<byte[]>> certificates) { this.authority = authority; this.packageName = packageName; this.query = query; this.certificates = certificates; }
}
