/*
 * Immutable wrapper whose toString returns the given text unchanged, null included.
 */
package graph.view;

final class LabelText
{
   private final String text;


   LabelText( String text )
   {
      this.text = text;
   }


   public String toString()
   {
      return text;
   }

}
