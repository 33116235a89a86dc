/*
 * Looks up the result screen's views in the inflated layout and assigns them to the
 * FilterResultsActivity fields, then resolves a divider drawable from the layout's context. Each
 * lookup goes through ButterKnife's Utils, which throws an IllegalStateException naming the field
 * when an ID is absent or the view has another type, so a layout change shows up when the binding
 * is built rather than as a later null.
 */
package ca.dalnevan.mybenefits.regionalisation;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FilterResultsActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is set on the activity, since every ID is resolved inside source;
     * the description strings are only used in the error messages.
     */
    public FilterResultsActivity_ViewBinding(FilterResultsActivity target, View source) {
        target.rootLayout = (LinearLayoutCompat) Utils.findRequiredViewAsType(source, R.id.rl_benefit_row, "field 'rootLayout'", LinearLayoutCompat.class);
        View view = Utils.findRequiredView(source, R.id.rv_toolbar, "field 'toolbar'");
        target.toolbar = (VirginToolbarExtended) Utils.castView(view, R.id.rv_toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        view = Utils.findRequiredView(source, R.id.rv_home, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) Utils.castView(view, R.id.rv_home, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rv_filter_banner, "field 'filtersRecyclerView'");
        target.filtersRecyclerView = (RecyclerView) Utils.castView(view, R.id.rv_filter_banner, "field 'filtersRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_filter_no_benefits, "field 'noBenefitsTextView'");
        target.noBenefitsTextView = (TextView) Utils.castView(view, R.id.txt_filter_no_benefits, "field 'noBenefitsTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_remove_some, "field 'removeSomeTextView'");
        target.removeSomeTextView = (TextView) Utils.castView(view, R.id.txt_remove_some, "field 'removeSomeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.payment_alert_banner_lottie_animation_view, "field 'lottieAnimationView'");
        target.lottieAnimationView = (LottieAnimationView) Utils.castView(view, R.id.payment_alert_banner_lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        // The drawable uses the source view's context, so it picks up the same theme and
        // configuration as the bound layout.
        Context context = source.getContext();
        target.dividerDrawable = ContextCompat.getDrawable(context, 2131230940);
    }

    @Override
    public void unbind() {
    }
}
