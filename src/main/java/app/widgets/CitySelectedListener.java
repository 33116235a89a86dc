package app.widgets;

/** Listener for a city chosen in CityInputView once a province is set. */
public interface CitySelectedListener {
}
