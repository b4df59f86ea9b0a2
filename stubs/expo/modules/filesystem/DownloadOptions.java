// Stand-in for Expo FileSystem's DownloadOptions (only its class is used, as a type token).
package expo.modules.filesystem;

public class DownloadOptions {}
