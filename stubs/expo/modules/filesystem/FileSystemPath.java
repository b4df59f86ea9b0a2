// Stand-in for Expo FileSystem's FileSystemPath (only its class is used, as a type token).
package expo.modules.filesystem;

public class FileSystemPath {}
