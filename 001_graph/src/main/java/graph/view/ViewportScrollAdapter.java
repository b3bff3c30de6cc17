/*
 * Turns scroll requests into re-centering the view: each call sets one center coordinate and keeps
 * the other.
 */
package graph.view;

final class ViewportScrollAdapter
  implements graph.support.ScrollTarget
{
  private final View view;

  ViewportScrollAdapter(View view)
  {
    this.view = view;
  }

  public void scrollToX(double offset)
  {
    this.view.setCenter(offset, this.view.getCenter().getY());
  }

  public void scrollToY(double offset)
  {
    this.view.setCenter(this.view.getCenter().getX(), offset);
  }
}
