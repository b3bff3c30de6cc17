/*
 * Copy factory that forwards every call to a delegate and records which copy came from which
 * original. Nodes are mapped copy to original in itemSources and original to copy in tileSources;
 * edges are mapped copy to original in keyMap, and each copied edge is also appended to the sink
 * list.
 */
package graph.view;

import graph.base.Connection;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.GraphElement;
import graph.util.CopyFactory;
import java.util.Map;

class MappingCopier implements CopyFactory
{
	private CopyFactory delegate;
	private Map itemSources;
	private Map tileSources;
	private Map keyMap;
	private EdgeList sink;
	
	MappingCopier(CopyFactory delegate, EdgeList primary, Map itemSources, Map tileSources, Map keyMap)
	{
		this.delegate = delegate;
		this.itemSources = itemSources;
		this.tileSources = tileSources;
		this.keyMap = keyMap;
		this.sink = primary;
	}
	
	public Connection copyEdge(Graph graph, GraphElement src, GraphElement trg, Connection edge)
	{
		// The delegate creates the copy first and the maps and list only record its result, so
		// nothing is recorded for a call that throws.
		final Connection result = delegate.copyEdge(graph, src, trg, edge);
		keyMap.put(result, edge);
		sink.add(result);
		return result;
	}
	
	public GraphElement copyNode(Graph graph, GraphElement node)
	{
		final GraphElement result = delegate.copyNode(graph, node);
		itemSources.put(result, node);
		tileSources.put(node, result);
		return result;
	}
	
	public Graph createGraph()
	{
		return delegate.createGraph();
	}
	
	public void postCopy(Graph src, Graph trg, Map itemMap, Map tileMap)
	{
		delegate.postCopy(src, trg, itemMap, tileMap);
	}
	
	public void preCopy(Graph src, Graph trg)
	{
		delegate.preCopy(src, trg);
	}
}
