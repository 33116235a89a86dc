/*
 * Row holder for the home list's tap-to-refresh item: a tap asks the owning HomeFragment to load
 * the home page again, showing the activity's loading indicator first when the activity says it
 * should. Its two views are stored by TapToRefreshViewHolder_ViewBinding, and fragment has to be
 * assigned from outside because taps are ignored while it is null.
 */
package ca.dalnevan.mybenefits.home.list.viewholder;

import ca.dalnevan.mybenefits.R;
import app.ui.base.BaseActivity;

import holders.BaseCategoryViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.c_2;

public class TapToRefreshViewHolder extends BaseCategoryViewHolder {

    @BindView(R.id.tapToRefresh)
    LinearLayout tapToRefresh;

    @BindView(R.id.txtvTapToRefresh)
    TextView txtvTapToRefresh;
    /**
     * Gives the tap handler both the activity and the reload call; nothing in this class sets it.
     */
    public HomeFragment fragment;

    public TapToRefreshViewHolder(View itemView) {
        super(itemView);
        c_2.s(txtvTapToRefresh.getContext(), txtvTapToRefresh, 3, null);
    }

    @Override
    public final void resetState() {
        // no op
    }

    @OnClick
    public void onTapToRefreshCall() {
        if (fragment != null) {
            final BaseActivity activity = (BaseActivity) fragment.getActivity();
            if (activity.shouldShowLoading()) {
                activity.showLoading(false);
            }
            fragment.loadHomePage();
        }
    }
}
