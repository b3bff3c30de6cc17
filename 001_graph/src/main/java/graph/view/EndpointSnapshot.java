package graph.view;

/**
 * A copy of an edge end taken before the edge is drafted elsewhere.
 */
public class EndpointSnapshot extends Port {
   public EndpointSnapshot(EdgeEndpoint end) {
      super(((Port)end).offsetX, ((Port)end).offsetY);
   }
}
