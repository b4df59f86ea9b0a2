// Stand-in for the serialization runtime's serializer contract.
package unnamed;

public interface TypeSerializer {}
