/*
 * Abstract RelativeLayout subtype whose only member is a protected no-argument constructor.
 */
package ca.dalnevan.mybenefits.discover;

import android.widget.RelativeLayout;

public abstract class JustForYouView extends RelativeLayout
{
    protected JustForYouView() {
        super(null);
    }
}
