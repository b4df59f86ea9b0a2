package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {
    /** Moves src to dst with the given options; an I/O failure is rethrown unchecked. */
    public static Path moveReplacing(Path src, Path dst, CopyOption[] options) {
        try {
            return Files.move(src, dst, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
