// Stand-in for SoLoader's unpacking source: libraries packed in one folder, unpacked into directory.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.*;

public class UnpackingSource extends LibrarySource {
    public final File directory;
    private final String name;
    private final File packed;

    public UnpackingSource(String name, File directory, File packed) { this.name = name; this.directory = directory; this.packed = packed; }

    public String getName() { return name; }

    /** The libraries this source provides: the .so files of the packed folder. */
    public LibraryEntry[] getLibraries() throws IOException {
        String[] names = packed.list((d, n) -> n.endsWith(".so"));
        if (names == null) throw new IOException("cannot list " + packed);
        LibraryEntry[] out = new LibraryEntry[names.length];
        for (int i = 0; i < names.length; i++) out[i] = new LibraryEntry(names[i]);
        return out;
    }

    /** Unpacks every library again into directory. */
    public void prepare(int flags) throws IOException {
        directory.mkdirs();
        for (LibraryEntry e : getLibraries()) Files.copy(new File(packed, e.name).toPath(), new File(directory, e.name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
