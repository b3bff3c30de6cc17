/*
 * When called with a parser, registers a new dl instance with it under the constant d.W.W.O.T.
 */
package graphml.io.handler;

class DefaultsRegistrar implements d.W.W.W.B {

  private final GraphMLHandler handler;

  DefaultsRegistrar(GraphMLHandler handler) {
    this.handler = handler;
  }

  public void W(d.W.W.W.F parser) {
    parser.W(
            new dl(),
            d.W.W.O.T);
  }
}
