package app.bralatec;

// The winner detail screen, which the list of a contest's winners reports to.
public interface WinnerClickListener {
}
