package graph.view;

/**
 * Keys of the data providers a graph model carries.
 */
final class Constants {
   /** Marks the edges whose ends stay orthogonal when their layout is restored. */
   static final String PORT_DATA = "Constants.PORT_DATA";

   private Constants() {
   }
}
