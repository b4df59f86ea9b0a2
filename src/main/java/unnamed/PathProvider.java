package unnamed;

import java.nio.file.Path;

/** Something that lives at a file-system path. */
public interface PathProvider {
    Path toPath();
}
