// Stand-in for Expo FileSystem's FileSystemUploadOptions (only its class is used, as a type token).
package expo.modules.filesystem.legacy;

public class FileSystemUploadOptions {}
