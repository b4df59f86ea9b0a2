// Stand-in for the Kotlin stdlib's AccessDeniedException raised when a directory cannot be listed.
package unnamed;

import java.io.File;
import kotlin.io.FileSystemException;

public final class DirectoryAccessException extends FileSystemException {
    public DirectoryAccessException(File dir) { super(dir, null, "Cannot list files in a directory"); }
}
