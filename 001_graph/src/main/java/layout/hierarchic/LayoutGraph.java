package layout.hierarchic;

import layout.base.Graph;

/**
 * The graph a hierarchic layout works on.
 */
public class LayoutGraph extends Graph {
}
