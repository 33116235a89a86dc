/*
 * ButterKnife binding that finds the title TextView by id under the root view, failing if it is
 * missing or not a TextView. unbind releases nothing.
 */
package ca.dalnevan.mybenefits.views;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class VirginToolbarSimple_ViewBinding implements Unbinder {
    public VirginToolbarSimple_ViewBinding(VirginToolbarSimple virginToolbarSimple, View view) {
        virginToolbarSimple.title = (TextView) Utils.findRequiredViewAsType(view, 2131363014, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
