package graph.view;

/**
 * A pair of a value and an index.
 */
final class ValueIndexPair
{
	// value
	private final double value;
	// index
	private final int index;
	
	/**
	 * Creates a new value-index pair.
	 */
	ValueIndexPair( double value, int index )
	{
		// Both fields are final; a pair never changes once created.
		this.index = index;
		this.value = value;
	}
	
	/**
	 * Returns the value.
	 */
	public double getValue( )
	{
		return this.value;
	}

	/**
	 * Returns the index.
	 */
	public int getIndex( )
	{
		return this.index;
	}
}
