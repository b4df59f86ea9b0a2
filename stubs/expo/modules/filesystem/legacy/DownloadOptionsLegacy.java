// Stand-in for Expo FileSystem's DownloadOptionsLegacy (only its class is used, as a type token).
package expo.modules.filesystem.legacy;

public class DownloadOptionsLegacy {}
