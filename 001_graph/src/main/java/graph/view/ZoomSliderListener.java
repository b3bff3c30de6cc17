/*
 * Turns slider movements into zoom changes on the controller's zoom model.
 */
package graph.view;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener
{
	private final ZoomController controller;
	
	private ZoomSliderListener(ZoomController controller)
	{
		this.controller = controller;
	}
	
	public void stateChanged(ChangeEvent e)
	{
		// While the controller's updating flag is set, events are dropped, including any fired
		// during setZoom or apply.
		if (!controller.updating) {
			controller.updating = true;
			// Slider values are base-10 logarithms scaled by 100: 0 gives zoom 1, 100 gives 10,
			// and -100 gives 0.1.
			final double zoom = Math.pow(10.0, ((JSlider) e.getSource()).getValue() / 100.0);
			controller.zoomModel.setZoom(zoom);
			controller.zoomModel.apply();
			controller.updating = false;
		}
	}
	
	ZoomSliderListener(ZoomController controller, ZoomControllerAccess access)
	{
		this(controller);
	}
}
