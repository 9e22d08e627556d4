/*
 * Binds the views of a MyImages screen to its fields and returns an object that later clears them.
 * bind looks up each required view by id, casts it into the matching target field, and routes
 * back-button clicks to the target's onViewClicked through a debouncing listener. The returned
 * InnerUnbinder keeps the target and the back-button view. Its unbind detaches that listener and
 * nulls every bound field, and it may be called only once.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyImages$$ViewBinder<T extends MyImages> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so a missing view reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // Kept on the unbinder so unbind can still detach the click listener after target.btnBack has
    // been nulled.
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
    target.errorDisplay = finder.castView(finder.findRequiredView(source, R.id.text_view_error, "field 'errorDisplay'"), R.id.text_view_error, "field 'errorDisplay'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.grid_view_image_select, "field 'gridView'"), R.id.grid_view_image_select, "field 'gridView'");
    target.mainrl = finder.castView(finder.findRequiredView(source, R.id.mainrl, "field 'mainrl'"), R.id.mainrl, "field 'mainrl'");
    target.layoutImageSelect = finder.castView(finder.findRequiredView(source, R.id.layout_image_select, "field 'layoutImageSelect'"), R.id.layout_image_select, "field 'layoutImageSelect'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends MyImages> implements Unbinder {
    private T target;

    View btnBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs with the target captured at bind time; it must clear every field that bind set, or the
     * activity keeps references to its views.
     */
    protected void unbind(T target) {
      btnBackView.setOnClickListener(null);
      target.btnBack = null;
      target.toolbarTitle = null;
      target.errorDisplay = null;
      target.gridView = null;
      target.mainrl = null;
      target.layoutImageSelect = null;
    }
  }
}
