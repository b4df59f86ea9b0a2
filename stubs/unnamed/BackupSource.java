// Stand-in for SoLoader's backup unpacking source.
package unnamed;

import java.io.File;

public class BackupSource extends UnpackingSource {
    public BackupSource(String name, File directory, File packed) { super(name, directory, packed); }
}
