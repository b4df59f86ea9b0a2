// Stand-in for Expo crypto's sealed-data layout record: IV length and tag length in bytes.
package expo.modules.crypto.aes.records;

public class SealedDataConfig {
    public final int ivLength;
    public final int tagLength;

    public SealedDataConfig(int ivLength, int tagLength) {
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }
}
