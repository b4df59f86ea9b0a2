// Stand-in for the Kotlin type-checker state factory and Compose foundation's SpaceBetween arrangement.
package unnamed;

public final class SharedHelpers {
    public static TypeCheckState createCheckState(boolean errorTypeEqualsAnything, TypeSystemOperations ctx, Object preparator, int defaults) {
        return new TypeCheckState(errorTypeEqualsAnything, ctx, preparator);
    }

    /** First item at 0, last at the end, equal gaps between; reverse lays the items out from the last one, so a lone item sits at the end. */
    public static void arrangeSpaceBetween(int total, int[] sizes, int[] out, boolean reverse) {
        int n = sizes.length, used = 0;
        for (int s : sizes) used += s;
        float gap = n > 1 ? (float) (total - used) / (n - 1) : 0f, cur = n == 1 && reverse ? total - used : 0f;
        for (int k = 0; k < n; k++) { int i = reverse ? n - 1 - k : k; out[i] = Math.round(cur); cur += sizes[i] + gap; }
    }
}
