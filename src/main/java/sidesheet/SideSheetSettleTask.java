package sidesheet;

/**
 * Material's side-sheet settling tracker (private in SideSheetBehavior) as kind 23 of
 * MultiTaskRunnable reads it: the behaviour, the state it settles to, and whether it is posted.
 */
public final class SideSheetSettleTask {
    /**
     * Kept as an Object, so a reader must cast it before use.
     */
    public Object behavior;
    public int targetState;
    public boolean scheduled;
}
