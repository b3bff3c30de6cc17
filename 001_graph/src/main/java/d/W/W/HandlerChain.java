package d.W.W;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain of handlers a registry asks in turn, in the order they were added.
 */
public class HandlerChain {
  public final List<Object> handlers = new ArrayList<Object>();

  public void d(Object handler) {
    handlers.add(handler);
  }
}
