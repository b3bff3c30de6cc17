package graph.view;

/**
 * How a port constraint places its port; the factory makes a fresh rule of the same kind for an
 * edge end.
 */
class StoredConstraint {
   interface Factory {
      StoredConstraint create(EdgeRealizer realizer, boolean source);
   }

   Factory getFactory() {
      return (realizer, source) -> new StoredConstraint();
   }
}
