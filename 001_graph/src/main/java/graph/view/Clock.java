package graph.view;

/**
 * The time source of animations, in milliseconds.
 */
public interface Clock {
   Clock SYSTEM = System::currentTimeMillis;

   long now();
}
