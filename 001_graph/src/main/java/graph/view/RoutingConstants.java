/*
 * Holds three fixed integer codes; the private constructor prevents instances.
 */
package graph.view;

class RoutingConstants {
  static final int CODE_A = 0x51;

  static final int CODE_B = 0x2e;

  static final int CODE_C = 0x7c;

  private RoutingConstants() {  // no instance
  }
}
