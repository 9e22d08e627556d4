/*
 * Looks up CropActivity's views by id and stores them in the activity's package-visible fields.
 * Taps on btnBack and btnSave are routed to onViewClicked through a debouncing listener. The
 * returned InnerUnbinder keeps the two clickable views so it can drop their listeners and null out
 * every bound field. A second unbind throws, because the target reference is cleared after the
 * first.
 */
package com.solvevia.photos.cartoonprismaeffects.crop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solvevia.photos.cartoonprismaeffects.R;

public class CropActivity$$ViewBinder<T extends CropActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the content view lacks the id, so
    // every id used here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    unbinder.btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cropimage = finder.castView(finder.findRequiredView(source, R.id.cropimage, "field 'cropimage'"), R.id.cropimage, "field 'cropimage'");
    target.rel = finder.castView(finder.findRequiredView(source, R.id.rel, "field 'rel'"), R.id.rel, "field 'rel'");
    // The field name and the layout id differ here: cropRecyclerView is bound from
    // R.id.my_recycler_view.
    target.cropRecyclerView = finder.castView(finder.findRequiredView(source, R.id.my_recycler_view, "field 'cropRecyclerView'"), R.id.my_recycler_view, "field 'cropRecyclerView'");
    target.footer = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CropActivity> implements Unbinder {
    private T target;

    View btnBackView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled. The unbinder holds the clickable views
     * itself because target.btnBack and target.btnSave are nulled here too.
     */
    protected void unbind(T target) {
      btnBackView.setOnClickListener(null);
      target.btnBack = null;
      target.toolbarTitle = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      target.cropimage = null;
      target.rel = null;
      target.cropRecyclerView = null;
      target.footer = null;
    }
  }
}
