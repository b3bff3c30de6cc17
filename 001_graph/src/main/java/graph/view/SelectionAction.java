package graph.view;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;

import d.graph.GraphElement;
import d.graph.IntMap;
import d.graph.NodeCursor;
import d.graph.NodeSet;
import d.q.hierarchy.GraphManager;

/**
 * An action that connects the selected nodes of a view to a new node
 * and selects that new node.
 */
class SelectionAction extends AbstractAction{
    View view;
    boolean invert;

    /**
     * Constructs a new selection action instance.
     * @param view the view used when the event names no other view.
     * @param invert whether the new edges run from the selected nodes to
     * the new node instead of from the new node to the selected nodes.
     */
    public SelectionAction(View view, boolean invert){
        this.view = view;
        this.invert = invert;
    }

    /**
     * Performs the action.
     */
    public void actionPerformed(ActionEvent e){
        // Nothing happens if no view is resolved.
        View view = getViewFromEvent(e);
        if(view != null){
            performSelection(view);
        }
    }

    /**
     * Implements the selection handling.
     */
    public void performSelection(View view){
        GraphModel graph = view.getGraph();

        // determine current node selection of the view
        NodeSet selection = getSelectableNodes(graph);
        // With nothing selected, no node is created and the views are neither updated nor
        // refreshed.
        if(!selection.isEmpty()) {
            // updateViews sits in finally, so the batch is closed even if a step throws. The
            // revalidate and refresh below run only on success.
            graph.beginUpdate();
            try {
                // create a new node connected to every selected node
                NodeSet expandedSelection = expandSelection(graph, selection);

                // hand the new node set to the selection helper
                notifySelection(graph, expandedSelection, selection);

                // change selection in view accordingly
                selectNodes(graph, expandedSelection, selection);
            } finally {
                graph.updateViews();
            }
            // force the view to refresh itself
            view.revalidateViews();
            view.refreshViews();
        }
    }

    /**
     * Creates a new node and connects it to every node of the selection.
     * If the parent shared by most selected nodes outnumbers the selected
     * nodes without a parent, the new node is added to that parent.
     * @return a set holding the new node.
     */
    protected NodeSet expandSelection(GraphModel graph, NodeSet selection){
        NodeSet expandedSelection = new NodeSet();
        if(selection.size() > 0){
            GraphElement superNode = graph.createDefaultNode();
            expandedSelection.add(superNode);

            IntMap map = graph.getCounts();

            ArrayList maxNodes = new ArrayList();
            int maxHits = 0;
            int parentlessCount = 0;

            GraphManager gm = graph.getUndoHandler();
            NodeCursor nc = selection.cursor();
            while(nc.valid()){
                GraphElement node = nc.current();

                // With invert set, edges run from each selected node to the new node; otherwise
                // from the new node to each selected node.
                if(invert){
                    graph.connect(node, superNode);
                }else{
                    graph.connect(superNode, node);
                }

                // Without an undo handler every node counts as parentless, so maxHits stays 0 and
                // gm is never used below.
                GraphElement parent = (gm==null)?null:gm.getParent(node);
                if(parent == null){
                    parentlessCount++;
                } else{
                    // A parent goes into maxNodes only on its first hit, so each parent is listed
                    // once.
                    int hits = map.getInt(parent);
                    if(hits==0){
                        maxNodes.add(parent);
                    }
                    hits++;
                    map.put(parent,hits);
                }
                nc.next();
            }
            GraphElement bestParent = null;
            for(Iterator it = maxNodes.iterator(); it.hasNext();){
                GraphElement parent = (GraphElement)it.next();
                int hits = map.getInt(parent);

                // Strict comparison keeps the first parent that reaches the top count when counts
                // tie.
                if(maxHits < hits){
                    maxHits = hits;
                    bestParent = parent;
                }
            }
            // The new node joins bestParent only if that parent's count beats the number of
            // parentless nodes. For example, 3 under P against 2 parentless puts it in P, while 2
            // against 2 leaves it where it is.
            if (maxHits>parentlessCount)
                gm.addNodes(expandedSelection, bestParent);
        }
        return expandedSelection;
    }

    /**
     * Returns the set of nodes that are selected.
     * @return the set of nodes that are selected.
     */
    protected NodeSet getSelectableNodes(GraphModel graph){
        NodeSet nodes = new NodeSet();
        NodeCursor nc = graph.getNodeCursor();
        while(nc.valid()){
            GraphElement node = nc.current();
            if(graph.isNodeSelected(node)){
                nodes.add(node);
            }
            nc.next();
        }
        return nodes;
    }

    /**
     * Hands the nodes of the new selection to {@link SelectionHelper}.
     * @param graph the graph whose selection is about to change.
     * @param selection the nodes that will belong to the new selection after
     * the change is complete.
     * @param oldSelection the nodes that are currently selected.
     */
    protected void notifySelection(GraphModel graph, NodeSet selection, NodeSet oldSelection){
        SelectionHelper.fireSelection(graph, selection);
    }

    /**
     * Selects the specified nodes.
     * @param graph the graph whose selection is to be changed.
     * @param selection the nodes that should become selected
     * @param oldSelection the nodes that are currently selected.
     */
    protected void selectNodes(GraphModel graph, NodeSet selection, NodeSet oldSelection){
        // Clearing first means only the given nodes remain selected; the previously selected nodes
        // end up unselected.
        graph.clearSelection();

        NodeCursor nc = selection.cursor();
        while(nc.valid()){
            GraphElement node = nc.current();
            graph.setSelected(node, true);
            nc.next();
        }
    }

    /**
     * Returns the view that is used for selection.
     * @param e the action event that was fired.
     */
    protected View getViewFromEvent(ActionEvent e){
        return ActionViewResolver.resolve(e, view);
    }
}
