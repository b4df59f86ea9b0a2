// Stand-in for Expo crypto's error for a failed cipher operation.
package unnamed

class CryptoOperationException(message: String?) : Exception(message)
