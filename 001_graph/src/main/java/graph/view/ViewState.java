/*
 * Mutable holder pairing a view with an affine transform and locked and enabled flags, each
 * exposed through a getter and setter; flags start false and the references null.
 */
package graph.view;

import java.awt.geom.AffineTransform;

public class ViewState {

	private View view;

	public AffineTransform getTransform() {
		return transform;
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform;
	}

	private AffineTransform transform;

	private boolean locked;

	private boolean enabled;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setLocked(boolean locked){
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;

	}

}
