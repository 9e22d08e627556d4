/*
 * Builds the ordered list of photo effects, turns each one into a tappable menu entry inside a
 * LinearLayout, and tracks which entry is highlighted. The constructor fills the list and takes
 * the host context as both the filter-change listener and the inflater source, so
 * populateEffectView must run after construction. Each tap paints the previous entry black, tells
 * the listener about the new effect, then highlights the tapped icon. destroy walks the same list
 * and releases each effect's filter.
 */
package Qualaria;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvevia.photos.cartoonprismaeffects.Addednew.ChangeFilterCallback;
import com.solvevia.photos.cartoonprismaeffects.Addednew.RotateImageView;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.callback.SingleCallback;

import java.util.ArrayList;

public class AllEffectHolder {
    private static AllEffectHolder holder = null;
    /**
     * List order is menu order, because populateEffectView iterates by index and each item is
     * appended at the end.
     */
    ArrayList<MyEffect> effects = new ArrayList<>();
    /**
     * Icon that is currently highlighted; it stays null until the first tap.
     */
    RotateImageView selected = null;
    public ChangeFilterCallback activity;
    private SingleCallback<View, Integer> mSingleCallback;
    private LayoutInflater mInflater;

    /**
     * With noOil false the list holds 28 effects; with it true it holds 27.
     */
    public AllEffectHolder(Context context, boolean noOil) {
        effects.add(new LivelyEffect(context));
        effects.add(new ColoredSketchEffect(context));
        effects.add(new CartoonEdgeEffect(context));
        effects.add(new CrosshatchEffect(context));
        effects.add(new FourCartoonEffect(context));
        effects.add(new ColoredCrosshatchEffect(context));
        effects.add(new InkEffect(context));
        effects.add(new BlackboardEffect(context));
        effects.add(new FourCartoonEffect2(context));
        effects.add(new OldPaperEffect(context));
        effects.add(new PaintEffect(context));
        effects.add(new WaterColorEffect(context));
        effects.add(new CoalEffect(context));
        effects.add(new CartoonEffect());
        effects.add(new PosterEffect(context));
        effects.add(new StampEffect(context));
        effects.add(new GrungeEffect1(context));
        effects.add(new GrungeEffect2(context));
        effects.add(new CanvasEffect1(context));
        effects.add(new NoirEffect(context));
        // With noOil set, OilEffect is left out and every later effect moves one slot earlier in
        // the menu.
        if (!noOil)
            effects.add(new OilEffect(context));
        effects.add(new PopEffect());

        effects.add(new ToonEffect(context));

        effects.add(new ColPencilEffect(context));
        effects.add(new SubtleSketchEffect(context));

        effects.add(new CanvasEffect2(context));
        effects.add(new TintEffect());

        effects.add(new AmericanEffect(context));
        // The context must implement ChangeFilterCallback, or this cast throws ClassCastException
        // after all effects have already been built.
        activity = (ChangeFilterCallback) context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void populateEffectView(LinearLayout menuView) {
        // For example, 28 effects added to an empty layout leave it with 28 children in list
        // order.
        for (int i = 0; i < effects.size(); ++i) {

            addMenuItem(menuView, effects.get(i));
        }


    }

    public void addMenuItem(LinearLayout main, MyEffect myEffect) {
        // attachToRoot is false, so the item gets main's layout params but joins the layout only
        // through the explicit addView below.
        final View view = mInflater.inflate(R.layout.action_layout, main, false);
        final RotateImageView imageview = (RotateImageView) view.findViewById(R.id.menuImage);
        TextView textView = (TextView) view.findViewById(R.id.texteffect);
        textView.setText(myEffect.getName());
        RelativeLayout relsett = (RelativeLayout) view.findViewById(R.id.relsett);
        // The per-item settings area is hidden in every menu entry.
        relsett.setVisibility(View.GONE);
        imageview.setImageResource(myEffect.getDrawableid());
        imageview.setClickable(true);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Resetting the old icon first keeps at most one icon highlighted. Tapping the
                // same icon twice paints it black and then highlights it again.
                if (selected != null)
                    selected.setBackgroundColor(Color.BLACK);

                // The listener is called before the selection moves, so selected still points at
                // the previous icon while filterChanged runs.
                activity.filterChanged(myEffect);
                selected = (RotateImageView) v;
                v.setBackgroundColor(0xFFD9EB10);
            }
        });
        // Passing getChildCount as the index appends the item after any children the layout
        // already has.
        main.addView(view, main.getChildCount());
    }

    public void setItemClickCallback(final SingleCallback callback) {
        mSingleCallback = callback;
    }

    public void destroy() {
        // The filter of every effect is destroyed, whether it was selected or not, in menu order.
        for (int i = 0; i < effects.size(); ++i) {
            effects.get(i).getFilter().destroy();
        }
    }
}
