/*
 * Orders SortItem objects by their key through Comparators.compare; arguments of any other type
 * fail the cast.
 */
package graph.view;

import graph.util.Comparators;
import java.util.Comparator;

class ValueComparator implements Comparator
{
	private final SnapContext context;
	
	ValueComparator(SnapContext context)
	{
		this.context = context;
	}
	
	public int compare(Object a, Object b)
	{
		final SortItem i1 = (SortItem) a;
		final SortItem i2 = (SortItem) b;
		return Comparators.compare(i1.key, i2.key);
	}
}
