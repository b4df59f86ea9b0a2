// Stand-in for the identity of a downloadable-font provider (Compose google-fonts).
package unnamed;

import java.util.List;

public final class FontProviderConfig {
    public final String authority, packageName;
    public final List<List<byte[]>> certificates;

    public FontProviderConfig(String authority, String packageName, List<List<byte[]>> certificates) { this.authority = authority; this.packageName = packageName; this.certificates = certificates; }
}
