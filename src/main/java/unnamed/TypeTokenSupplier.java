/*
 * Supplies type descriptors on demand: each static instance holds an index, and invoke maps that
 * index to a TypeTokens.typeOf or nullableTypeOf result for one class. The classes are String,
 * java.net.URI, android.net.Uri and the file-system option, file, handle, directory, path, task
 * and watcher types. Several indexes give the same descriptor, such as 0, 3 and 4 for String. The
 * default branch returns the FileSystemFile descriptor, as index 15 does.
 */
package unnamed;

import android.net.Uri;

import expo.modules.filesystem.DownloadOptions;
import expo.modules.filesystem.FileSystemDirectory;
import expo.modules.filesystem.FileSystemDownloadTask;
import expo.modules.filesystem.FileSystemFile;
import expo.modules.filesystem.FileSystemFileHandle;
import expo.modules.filesystem.FileSystemPath;
import expo.modules.filesystem.FileSystemUploadTask;
import expo.modules.filesystem.FileSystemWatcher;
import expo.modules.filesystem.PickFileOptions;
import expo.modules.filesystem.legacy.DownloadOptionsLegacy;
import expo.modules.filesystem.legacy.FileSystemUploadOptions;

import java.net.URI;

public final class TypeTokenSupplier implements Thunk {
    /**
     * Each constant fixes one index; invoke reads only that index, so constants with equal results
     * are interchangeable.
     */
    public static final TypeTokenSupplier TYPE_STRING_B = new TypeTokenSupplier(0);
    public static final TypeTokenSupplier TYPE_NULLABLE_STRING_C = new TypeTokenSupplier(1);
    public static final TypeTokenSupplier TYPE_DOWNLOAD_OPTIONS_LEGACY_D = new TypeTokenSupplier(2);
    public static final TypeTokenSupplier TYPE_STRING_E = new TypeTokenSupplier(3);
    public static final TypeTokenSupplier TYPE_STRING_F = new TypeTokenSupplier(4);
    public static final TypeTokenSupplier TYPE_STRING_G = new TypeTokenSupplier(5);
    public static final TypeTokenSupplier TYPE_DOWNLOAD_OPTIONS_LEGACY_H = new TypeTokenSupplier(6);
    public static final TypeTokenSupplier TYPE_NULLABLE_STRING_I = new TypeTokenSupplier(7);
    public static final TypeTokenSupplier TYPE_NULLABLE_STRING_J = new TypeTokenSupplier(8);
    public static final TypeTokenSupplier TYPE_STRING_K = new TypeTokenSupplier(9);
    public static final TypeTokenSupplier TYPE_STRING_L = new TypeTokenSupplier(10);
    public static final TypeTokenSupplier TYPE_UPLOAD_OPTIONS_M = new TypeTokenSupplier(11);
    public static final TypeTokenSupplier TYPE_STRING_N = new TypeTokenSupplier(12);
    public static final TypeTokenSupplier TYPE_STRING_O = new TypeTokenSupplier(13);
    public static final TypeTokenSupplier TYPE_STRING_P = new TypeTokenSupplier(14);
    public static final TypeTokenSupplier TYPE_FILE_Q = new TypeTokenSupplier(15);
    public static final TypeTokenSupplier TYPE_FILE_HANDLE_R = new TypeTokenSupplier(16);
    public static final TypeTokenSupplier TYPE_DIRECTORY_S = new TypeTokenSupplier(17);
    public static final TypeTokenSupplier TYPE_UPLOAD_TASK_T = new TypeTokenSupplier(18);
    public static final TypeTokenSupplier TYPE_DOWNLOAD_TASK_U = new TypeTokenSupplier(19);
    public static final TypeTokenSupplier TYPE_WATCHER_V = new TypeTokenSupplier(20);
    public static final TypeTokenSupplier TYPE_URI_W = new TypeTokenSupplier(21);
    public static final TypeTokenSupplier TYPE_PATH_X = new TypeTokenSupplier(22);
    public static final TypeTokenSupplier TYPE_DOWNLOAD_OPTIONS_Y = new TypeTokenSupplier(23);
    public static final TypeTokenSupplier TYPE_NULLABLE_STRING_Z = new TypeTokenSupplier(24);
    public static final TypeTokenSupplier TYPE_ANDROID_URI_A = new TypeTokenSupplier(25);
    public static final TypeTokenSupplier TYPE_PICK_FILE_OPTIONS_B = new TypeTokenSupplier(26);
    public static final TypeTokenSupplier TYPE_STRING_C2 = new TypeTokenSupplier(27);
    public static final TypeTokenSupplier TYPE_URI_D = new TypeTokenSupplier(28);
    public static final TypeTokenSupplier TYPE_FILE_E = new TypeTokenSupplier(29);
    /**
     * Selects the branch in invoke: 0 to 28 have their own case, and 29 or any other value falls
     * to the default.
     */
    public final int index;

    public TypeTokenSupplier(
            int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
    case 0:
        // Indexes 1, 7, 8 and 23 to 26 use nullableTypeOf; all the others use typeOf.
        return TypeTokens.typeOf(String.class);
    case 1:
        return TypeTokens.nullableTypeOf(String.class);
    case 2:
        // Indexes 2 and 6 both give the legacy download options type, while index 23 uses
        // DownloadOptions through nullableTypeOf.
        return TypeTokens.typeOf(DownloadOptionsLegacy.class);
    case 3:
        return TypeTokens.typeOf(String.class);
    case 4:
        return TypeTokens.typeOf(String.class);
    case 5:
        return TypeTokens.typeOf(String.class);
    case 6:
        return TypeTokens.typeOf(DownloadOptionsLegacy.class);
    case 7:
        return TypeTokens.nullableTypeOf(String.class);
    case 8:
        return TypeTokens.nullableTypeOf(String.class);
    case 9:
        return TypeTokens.typeOf(String.class);
    case 10:
        return TypeTokens.typeOf(String.class);
    case 11:
        return TypeTokens.typeOf(FileSystemUploadOptions.class);
    case 12:
        return TypeTokens.typeOf(String.class);
    case 13:
        return TypeTokens.typeOf(String.class);
    case 14:
        return TypeTokens.typeOf(String.class);
    case 15:
        return TypeTokens.typeOf(FileSystemFile.class);
    case 16:
        return TypeTokens.typeOf(FileSystemFileHandle.class);
    case 17:
        return TypeTokens.typeOf(FileSystemDirectory.class);
    case 18:
        return TypeTokens.typeOf(FileSystemUploadTask.class);
    case 19:
        return TypeTokens.typeOf(FileSystemDownloadTask.class);
    case 20:
        return TypeTokens.typeOf(FileSystemWatcher.class);
    case 21:
        // java.net.URI is returned for indexes 21 and 28, separate from the android.net.Uri at
        // index 25.
        return TypeTokens.typeOf(URI.class);
    case 22:
        return TypeTokens.typeOf(FileSystemPath.class);
    case 23:
        return TypeTokens.nullableTypeOf(DownloadOptions.class);
    case 24:
        return TypeTokens.nullableTypeOf(String.class);
    case 25:
        return TypeTokens.nullableTypeOf(Uri.class);
    case 26:
        return TypeTokens.nullableTypeOf(PickFileOptions.class);
    case 27:
        return TypeTokens.typeOf(String.class);
    case 28:
        return TypeTokens.typeOf(URI.class);
    default:
        // Index 29 and any value outside 0 to 28 land here and get the same descriptor as index
        // 15.
        return TypeTokens.typeOf(FileSystemFile.class);
        }
    }
}
