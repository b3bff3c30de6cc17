/*
 * Declares an empty package-private class that has no fields, constructors or methods.
 */
package graph.view;

class Placeholder
{
}
