package visibility;

/** Keeps the state of a view it hides; 0 is the reset state. */
public class VisibilityController {
    /**
     * Any int is kept as given; only 0 has a fixed meaning.
     */
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
