// Stand-in for protobuf-lite's RawMessageInfo: the default instance, the schema string and its objects.
package unnamed;

public final class ir9 {
    public final pq9 defaultInstance;
    public final String info;
    public final Object[] objects;
    public ir9(pq9 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
