package ca.dalnevan.mybenefits.home;

import android.view.View;

import butterknife.Unbinder;

/**
 * Butter Knife view binding for BaseHomeActivity; the base binds no views of its own, so the
 * subclass bindings do all the work.
 */
public class BaseHomeActivity_ViewBinding implements Unbinder {

    public BaseHomeActivity_ViewBinding(BaseHomeActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
