package graph.view;

/**
 * A label view that edits its label in place.
 */
public interface EditableLabelView extends LabelView {
   void stopEditing();
}
