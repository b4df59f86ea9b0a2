// Stand-in for Expo FileSystem's FileSystemUploadTask (only its class is used, as a type token).
package expo.modules.filesystem;

public class FileSystemUploadTask {}
