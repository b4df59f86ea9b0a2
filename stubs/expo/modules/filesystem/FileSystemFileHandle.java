// Stand-in for Expo FileSystem's FileSystemFileHandle (only its class is used, as a type token).
package expo.modules.filesystem;

public class FileSystemFileHandle {}
