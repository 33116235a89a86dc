package ca.dalnevan.mybenefits.views;

import i1.b_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class VirginToolbarSimple_ViewBinding implements Unbinder {
    public VirginToolbarSimple_ViewBinding(VirginToolbarSimple virginToolbarSimple, View view) {
        // Uses the same title id as the extended toolbar, so both layouts must define it.
        virginToolbarSimple.title = (TextView) b_2.c(view, 2131363014, "field 'title'", TextView.class);
    }
}
