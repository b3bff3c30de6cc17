package app.ui.option;

/**
 * A value of an option that was loaded from a document.
 */
public interface OptionValue {
}
