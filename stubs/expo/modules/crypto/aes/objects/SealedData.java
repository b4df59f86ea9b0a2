// Stand-in for Expo crypto's sealed data: one array holding IV, then ciphertext, then tag.
package expo.modules.crypto.aes.objects;

import expo.modules.crypto.aes.records.SealedDataConfig;
import java.nio.ByteBuffer;

public class SealedData {
    public final SealedDataConfig config;
    public final byte[] blob;

    public SealedData(SealedDataConfig config, byte[] blob) {
        this.config = config;
        this.blob = blob;
    }

    /** A view of the array after the IV, where ciphertext and tag are written. */
    public ByteBuffer m() { return ByteBuffer.wrap(blob, config.ivLength, blob.length - config.ivLength); }
}
