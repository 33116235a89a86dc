package app;

import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

/** A toolbar used as the action bar: its wrapper and the window callback told of its menu panel. */
public class ToolbarMenuHost {
    /**
     * Wraps the toolbar so it can stand in for the action bar.
     */
    public ToolbarWidgetWrapper toolbarWrapper;
    public Window.Callback windowCallback;
}
