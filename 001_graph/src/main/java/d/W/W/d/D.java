package d.W.W.d;

/**
 * A serializer for one kind of graph element.
 */
public interface D {
}
