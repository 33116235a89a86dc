/*
 * Fills each bound field of a DiscoverCardView by looking up its id inside the given root view.
 * Every lookup is required, so butterknife throws if an id is absent or its view has the wrong
 * type, and the quoted field text names the field in that message. unbind does nothing, so the
 * fields keep their views.
 */
package ca.dalnevan.mybenefits.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;

public class DiscoverCardView_ViewBinding implements Unbinder
{
    public DiscoverCardView_ViewBinding(DiscoverCardView discoverCardView, View view)
    {
        discoverCardView.imageView = (ImageView) Utils.findRequiredViewAsType(view, R.id.offer_image, "field 'imageView'", ImageView.class);
        // The two-step form finds the view first and then castView checks it against TriangleView,
        // so a missing id and a wrong type produce separate errors.
        View triangle = Utils.findRequiredView(view, R.id.triangle, "field 'triangleView'");
        discoverCardView.triangleView = (TriangleView) Utils.castView(triangle, R.id.triangle, "field 'triangleView'", TriangleView.class);
        discoverCardView.justForYouView = Utils.findRequiredView(view, R.id.just_for_you, "field 'justForYouView'");
        View title = Utils.findRequiredView(view, R.id.title, "field 'textView'");
        discoverCardView.textView = (TextView) Utils.castView(title, R.id.title, "field 'textView'", TextView.class);
        discoverCardView.dividerView = Utils.findRequiredView(view, R.id.divider, "field 'dividerView'");
        View subtitle = Utils.findRequiredView(view, 2131362114, "field 'subtitleView'");
        discoverCardView.subtitleView = (TextView) Utils.castView(subtitle, 2131362114, "field 'subtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
