package graph.view;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * A slider that sets a view's zoom on a log scale (value v gives 10^(v/100)), and a button that
 * puts it back to 1.
 */
public class ZoomController extends JPanel {
   boolean updating;
   final ZoomModel zoomModel;
   final JSlider slider = new JSlider(-100, 100, 0);

   public ZoomController(View view) {
      super(new BorderLayout());
      zoomModel = new ZoomModel(view);
      slider.addChangeListener(new ZoomSliderListener(this, null));
      JButton reset = new JButton(new DotIcon(this));
      reset.addActionListener(e -> slider.setValue(0));
      add(slider, BorderLayout.CENTER);
      add(reset, BorderLayout.EAST);
   }

   /** The zoom chosen, applied to the view on apply. */
   static final class ZoomModel {
      private final View view;
      private double zoom = 1;

      ZoomModel(View view) {
         this.view = view;
      }

      void setZoom(double zoom) {
         this.zoom = zoom;
      }

      void apply() {
         view.setZoom(zoom);
      }
   }
}
