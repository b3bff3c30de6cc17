package graph.view;

import graph.util.DataProviderAdapter;

class IdentityLookup extends DataProviderAdapter
{
	// related owner
	private final LookupOwner owner;
	
	/**
	 * Creates a new lookup for the given owner.
	 */
	IdentityLookup( LookupOwner owner )
	{
		this.owner = owner;
	}
	
	/**
	 * Returns the given key object.
	 */
	public Object get( Object key )
	{
		// Every key maps to itself, including null; owner is not consulted.
		return key;
	}
}
