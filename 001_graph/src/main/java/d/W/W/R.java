package d.W.W;

import java.util.ArrayList;
import java.util.List;

/**
 * GraphML I/O configuration: keeps the handlers registered with d and W, and fills the registries
 * of a graph through the hooks below, which subclasses extend. The base hooks add the kept
 * handlers (W for the input side, y for the output side) and nothing else.
 */
public class R {
  private final List<d.W.W.d.I> inputHandlers = new ArrayList<d.W.W.d.I>();
  private final List<d.W.W.W.W_2> outputHandlers = new ArrayList<d.W.W.W.W_2>();

  protected void d(d.W.W.d.I handler) {
    inputHandlers.add(handler);
  }

  protected void W(d.W.W.W.W_2 handler) {
    outputHandlers.add(handler);
  }

  protected void W(d.S.Q graph, d.W.W.W.i registry) {
    for (d.W.W.d.I handler : inputHandlers) {
      registry.W(handler);
    }
  }

  protected void y(d.S.Q graph, d.W.W.d.T registry) {
    for (d.W.W.W.W_2 handler : outputHandlers) {
      registry.W(handler);
    }
  }

  /** The content handler for a graph; the base one suits any graph. */
  protected d.W.W.d.C W(d.W.W.d.T registry, d.S.Q graph) {
    return new d.W.W.d.C();
  }

  protected void a(d.S.Q graph, d.W.W.W.i registry) {
  }

  protected void S(d.S.Q graph, d.W.W.W.i registry) {
  }

  protected void T(d.S.Q graph, d.W.W.W.i registry) {
  }

  protected void d(d.S.Q graph, d.W.W.W.i registry) {
  }

  protected void S(d.S.Q graph, d.W.W.d.T registry) {
  }

  protected void T(d.S.Q graph, d.W.W.d.T registry) {
  }

  protected void q(d.S.Q graph, d.W.W.d.T registry) {
  }

  protected void W(d.S.Q graph, d.W.W.d.T registry) {
  }
}
