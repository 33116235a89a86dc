package progress;

/** An item handed to DataManager.process. */
public class ProgressItem {
}
