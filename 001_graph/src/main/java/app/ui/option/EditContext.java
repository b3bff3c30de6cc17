package app.ui.option;

/**
 * Where a cell edit happens: it says whether the edited cell holds no value.
 */
public interface EditContext {
   boolean isEmptyValue();
}
