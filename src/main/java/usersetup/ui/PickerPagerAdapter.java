/*
 * Pager adapter that builds the keypad pages for three kinds of picker, chosen by pickerType: 0
 * drives a DatePickerCustom, 1 a DatePicker and any other value an ExpirationPicker, each cast
 * from the same layout field. instantiateItem inflates a page and looks up its buttons row by row.
 * It stores them into arrays and fields owned by the picker, sets the picker as their click
 * listener and tags each with its kind and value. It then calls the picker's follow-up methods and
 * attaches the page to the pager. The returned page view is the item that isViewFromObject matches
 * by identity and destroyItem removes.
 */
package usersetup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ca.dalnevan.mybenefits.usersetup.DatePickerCustom;

import com.codetroopers.betterpickers.datepicker.DatePicker;
import com.codetroopers.betterpickers.expirationpicker.ExpirationPicker;

import java.util.Locale;

import paging.BasePagerAdapter;

public final class PickerPagerAdapter extends BasePagerAdapter {
   /**
    * Selects the picker kind in every method. It must agree with the concrete class of layout, or
    * the cast in instantiateItem throws ClassCastException.
    */
   public final int pickerType;
   /**
    * The picker itself, held as its LinearLayout supertype and cast back according to pickerType.
    * instantiateItem writes page buttons straight into its fields.
    */
   public final LinearLayout layout;
   /**
    * Used to inflate every page. Nothing is cached, so each call to instantiateItem inflates a
    * fresh layout.
    */
   public final LayoutInflater inflater;

   public PickerPagerAdapter(LinearLayout layout, LayoutInflater inflater, int pickerType) {
      this.pickerType = pickerType;
      this.layout = layout;
      this.inflater = inflater;
   }

   @Override
   public final void destroyItem(ViewPager pager, Object item) {
      // All three branches remove the view that instantiateItem added and returned, so the item
      // passed in must be that View.
      switch(this.pickerType) {
      case 0:
         pager.removeView((View)item);
         return;
      case 1:
         pager.removeView((View)item);
         return;
      default:
         pager.removeView((View)item);
      }
   }

   @Override
   public final int getCount() {
      // Both date pickers show three pages, one per entry looked up by position. The expiration
      // picker shows two, matching positions 0 and 1, the only ones its branch builds keypads for.
      switch(this.pickerType) {
      case 0:
         return 3;
      case 1:
         return 3;
      default:
         return 2;
      }
   }

   @Override
   public final boolean isViewFromObject(View view, Object item) {
      // Identity comparison works because instantiateItem returns the very view it adds to the
      // pager.
      switch(this.pickerType) {
      case 0:
         return view == item;
      case 1:
         return view == item;
      default:
         return view == item;
      }
   }

   @Override
   public final View instantiateItem(ViewPager pager, int position) {
      switch(this.pickerType) {
      case 0: {
         // The char at this position in dateFormatOrder decides which page is built, so page order
         // follows that array rather than a fixed sequence. For example, an order of d, M, y puts
         // the date keypad at position 0 and the month keypad at 1.
         DatePickerCustom picker = (DatePickerCustom)this.layout;
         Context ctx = picker.context;
         Resources res = ctx.getResources();
         char key = picker.dateFormatOrder[position];
         LayoutInflater inflater = this.inflater;
         View rootView;
         Button[] listButtons;
         int i;
         if (key == 'M') {
            // This field is static, so the recorded position is shared by every DatePickerCustom
            // instance and reflects the month page built most recently.
            DatePickerCustom.monthPageIndex = position;
            // A null root means the layout's root layout parameters are not applied. The other two
            // branches inflate against the pager without attaching instead.
            rootView = inflater.inflate(2131558583, null);
            View row1 = (View)rootView.findViewById(2131362223);
            View row2 = (View)rootView.findViewById(2131362836);
            View row3 = (View)rootView.findViewById(2131362986);
            View row4 = (View)rootView.findViewById(2131362244);
            TextView title = (TextView)rootView.findViewById(2131362277);
            title.setText(2131952050);
            Button btn = (Button)row1.findViewById(2131362348);
            // The twelve month buttons fill the picker's monthButtons array row by row, three per
            // row, so index i sits in row i / 3 and column i % 3. The array must have at least 12
            // slots, and monthLabels must too.
            listButtons = picker.monthButtons;
            listButtons[0] = btn;
            listButtons[1] = (Button)row1.findViewById(2131362349);
            listButtons[2] = (Button)row1.findViewById(2131362350);
            listButtons[3] = (Button)row2.findViewById(2131362348);
            listButtons[4] = (Button)row2.findViewById(2131362349);
            listButtons[5] = (Button)row2.findViewById(2131362350);
            listButtons[6] = (Button)row3.findViewById(2131362348);
            listButtons[7] = (Button)row3.findViewById(2131362349);
            listButtons[8] = (Button)row3.findViewById(2131362350);
            listButtons[9] = (Button)row4.findViewById(2131362348);
            listButtons[10] = (Button)row4.findViewById(2131362349);
            listButtons[11] = (Button)row4.findViewById(2131362350);

            // Each month button gets the label at its index, the picker as click listener, and two
            // tags: the kind string and the zero-based month index, so the third button is tagged
            // 2.
            for(i = 0; i < 12; ++i) {
               listButtons[i].setOnClickListener(picker);
               listButtons[i].setText(picker.monthLabels[i]);
               listButtons[i].setTextColor(picker.textColor);
               listButtons[i].setBackgroundResource(picker.keyBackgroundResId);
               listButtons[i].setTag(2131362071, "month");
               listButtons[i].setTag(2131362072, i);
            }
         } else if (key == 'd') {
            DatePickerCustom.datePageIndex = position;
            rootView = inflater.inflate(2131558581, null);
            View row1 = (View)rootView.findViewById(2131362223);
            View row2 = (View)rootView.findViewById(2131362836);
            View row3 = (View)rootView.findViewById(2131362986);
            View row4 = (View)rootView.findViewById(2131362244);
            TextView title = (TextView)rootView.findViewById(2131362277);
            title.setText(2131951779);
            Button btn = (Button)row1.findViewById(2131362348);
            // Digit keys 1 to 9 fill the first three rows in reading order and 0 sits in the
            // middle of the fourth row, so each array index equals the digit shown. The fourth
            // row's outer cells are kept as separate side buttons.
            listButtons = picker.dateButtons;
            listButtons[1] = btn;
            listButtons[2] = (Button)row1.findViewById(2131362349);
            listButtons[3] = (Button)row1.findViewById(2131362350);
            listButtons[4] = (Button)row2.findViewById(2131362348);
            listButtons[5] = (Button)row2.findViewById(2131362349);
            listButtons[6] = (Button)row2.findViewById(2131362350);
            listButtons[7] = (Button)row3.findViewById(2131362348);
            listButtons[8] = (Button)row3.findViewById(2131362349);
            listButtons[9] = (Button)row3.findViewById(2131362350);
            // The left side button is styled like the keys but gets no click listener here, unlike
            // the right one below.
            picker.dateLeftButton = (Button)row4.findViewById(2131362348);
            picker.dateLeftButton.setTextColor(picker.textColor);
            picker.dateLeftButton.setBackgroundResource(picker.keyBackgroundResId);
            listButtons[0] = (Button)row4.findViewById(2131362349);
            picker.dateRightButton = (ImageButton)row4.findViewById(2131362350);

            // Digit buttons carry their digit under a different tag key than the month index, next
            // to the kind string "date".
            for(i = 0; i < 10; ++i) {
               listButtons[i].setOnClickListener(picker);
               listButtons[i].setText(String.format("%d", i));
               listButtons[i].setTextColor(picker.textColor);
               listButtons[i].setBackgroundResource(picker.keyBackgroundResId);
               listButtons[i].setTag(2131362071, "date");
               listButtons[i].setTag(2131362586, i);
            }

            // The right side button is an ImageButton that shows the picker's check drawable and
            // reports clicks to the picker.
            picker.dateRightButton.setImageDrawable(res.getDrawable(picker.checkDrawableResId));
            picker.dateRightButton.setBackgroundResource(picker.keyBackgroundResId);
            picker.dateRightButton.setOnClickListener(picker);
         } else if (key == 'y') {
            DatePickerCustom.yearPageIndex = position;
            rootView = inflater.inflate(2131558584, null);
            View row1 = (View)rootView.findViewById(2131362223);
            View row2 = (View)rootView.findViewById(2131362836);
            View row3 = (View)rootView.findViewById(2131362986);
            View row4 = (View)rootView.findViewById(2131362244);
            TextView title = (TextView)rootView.findViewById(2131362277);
            title.setText(2131952724);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons = picker.yearButtons;
            listButtons[1] = btn;
            listButtons[2] = (Button)row1.findViewById(2131362349);
            listButtons[3] = (Button)row1.findViewById(2131362350);
            listButtons[4] = (Button)row2.findViewById(2131362348);
            listButtons[5] = (Button)row2.findViewById(2131362349);
            listButtons[6] = (Button)row2.findViewById(2131362350);
            listButtons[7] = (Button)row3.findViewById(2131362348);
            listButtons[8] = (Button)row3.findViewById(2131362349);
            listButtons[9] = (Button)row3.findViewById(2131362350);
            picker.yearLeftButton = (Button)row4.findViewById(2131362348);
            picker.yearLeftButton.setTextColor(picker.textColor);
            picker.yearLeftButton.setBackgroundResource(picker.keyBackgroundResId);
            listButtons[0] = (Button)row4.findViewById(2131362349);
            // On the year page both side buttons are plain Buttons styled like the keys, and
            // neither gets a click listener here.
            picker.yearRightButton = (Button)row4.findViewById(2131362350);
            picker.yearRightButton.setTextColor(picker.textColor);
            picker.yearRightButton.setBackgroundResource(picker.keyBackgroundResId);

            for(i = 0; i < 10; ++i) {
               listButtons[i].setOnClickListener(picker);
               listButtons[i].setText(String.format("%d", i));
               listButtons[i].setTextColor(picker.textColor);
               listButtons[i].setBackgroundResource(picker.keyBackgroundResId);
               listButtons[i].setTag(2131362071, "year");
               listButtons[i].setTag(2131362586, i);
            }
         } else {
            // A key other than M, d or y yields an empty placeholder view, so the pager still
            // receives an item for this position.
            rootView = new View(ctx);
         }

         // These three updates run after every page is built, including the placeholder, and
         // before the page is attached.
         picker.updateKeypad();
         picker.updateDate();
         picker.updateSideButtons();
         // The page is attached here rather than during inflation, at child index 0.
         pager.addView(rootView, 0);
         return rootView;
      }
      case 1: {
         // Same page-building sequence as the first branch, for the DatePicker class. The char at
         // position in C selects the page, the static O, P or Q takes the position, and p, q or r
         // receives the month, date or year buttons.
         DatePicker picker1 = (DatePicker)this.layout;
         Context ctx1 = picker1.B;
         Resources res1 = ctx1.getResources();
         char key1 = picker1.C[position];
         LayoutInflater inflater1 = this.inflater;
         View rootView1;
         Button[] listButtons1;
         int i;
         if (key1 == 'M') {
            DatePicker.O = position;
            // Here the pager is passed as root with attachToRoot false, so the layout's root
            // parameters are resolved against it, while attaching is left to addView below.
            rootView1 = inflater1.inflate(2131558583, pager, false);
            View row1 = (View)rootView1.findViewById(2131362223);
            View row2 = (View)rootView1.findViewById(2131362836);
            View row3 = (View)rootView1.findViewById(2131362986);
            View row4 = (View)rootView1.findViewById(2131362244);
            TextView title = (TextView)rootView1.findViewById(2131362277);
            title.setText(2131952050);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons1 = picker1.p;
            listButtons1[0] = btn;
            listButtons1[1] = (Button)row1.findViewById(2131362349);
            listButtons1[2] = (Button)row1.findViewById(2131362350);
            listButtons1[3] = (Button)row2.findViewById(2131362348);
            listButtons1[4] = (Button)row2.findViewById(2131362349);
            listButtons1[5] = (Button)row2.findViewById(2131362350);
            listButtons1[6] = (Button)row3.findViewById(2131362348);
            listButtons1[7] = (Button)row3.findViewById(2131362349);
            listButtons1[8] = (Button)row3.findViewById(2131362350);
            listButtons1[9] = (Button)row4.findViewById(2131362348);
            listButtons1[10] = (Button)row4.findViewById(2131362349);
            listButtons1[11] = (Button)row4.findViewById(2131362350);

            for(i = 0; i < 12; ++i) {
               listButtons1[i].setOnClickListener(picker1);
               listButtons1[i].setText(picker1.A[i]);
               listButtons1[i].setTextColor(picker1.G);
               listButtons1[i].setBackgroundResource(picker1.H);
               listButtons1[i].setTag(2131362071, "month");
               // Month buttons are tagged zero-based here, the same as in the first branch.
               listButtons1[i].setTag(2131362072, i);
            }
         } else if (key1 == 'd') {
            DatePicker.P = position;
            rootView1 = inflater1.inflate(2131558581, pager, false);
            View row1 = (View)rootView1.findViewById(2131362223);
            View row2 = (View)rootView1.findViewById(2131362836);
            View row3 = (View)rootView1.findViewById(2131362986);
            View row4 = (View)rootView1.findViewById(2131362244);
            TextView title = (TextView)rootView1.findViewById(2131362277);
            title.setText(2131951779);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons1 = picker1.q;
            listButtons1[1] = btn;
            listButtons1[2] = (Button)row1.findViewById(2131362349);
            listButtons1[3] = (Button)row1.findViewById(2131362350);
            listButtons1[4] = (Button)row2.findViewById(2131362348);
            listButtons1[5] = (Button)row2.findViewById(2131362349);
            listButtons1[6] = (Button)row2.findViewById(2131362350);
            listButtons1[7] = (Button)row3.findViewById(2131362348);
            listButtons1[8] = (Button)row3.findViewById(2131362349);
            listButtons1[9] = (Button)row3.findViewById(2131362350);
            picker1.s = (Button)row4.findViewById(2131362348);
            picker1.s.setTextColor(picker1.G);
            picker1.s.setBackgroundResource(picker1.H);
            listButtons1[0] = (Button)row4.findViewById(2131362349);
            // The date page's right side button is an ImageButton stored in v, wired below with
            // the drawable from L and the picker as listener.
            picker1.v = (ImageButton)row4.findViewById(2131362350);

            for(i = 0; i < 10; ++i) {
               listButtons1[i].setOnClickListener(picker1);
               listButtons1[i].setText(String.format(Locale.getDefault(), "%d", i));
               listButtons1[i].setTextColor(picker1.G);
               listButtons1[i].setBackgroundResource(picker1.H);
               listButtons1[i].setTag(2131362071, "date");
               listButtons1[i].setTag(2131362586, i);
            }

            picker1.v.setImageDrawable(res1.getDrawable(picker1.L));
            picker1.v.setBackgroundResource(picker1.H);
            picker1.v.setOnClickListener(picker1);
         } else if (key1 == 'y') {
            DatePicker.Q = position;
            rootView1 = inflater1.inflate(2131558584, pager, false);
            View row1 = (View)rootView1.findViewById(2131362223);
            View row2 = (View)rootView1.findViewById(2131362836);
            View row3 = (View)rootView1.findViewById(2131362986);
            View row4 = (View)rootView1.findViewById(2131362244);
            TextView title = (TextView)rootView1.findViewById(2131362277);
            title.setText(2131952724);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons1 = picker1.r;
            listButtons1[1] = btn;
            listButtons1[2] = (Button)row1.findViewById(2131362349);
            listButtons1[3] = (Button)row1.findViewById(2131362350);
            listButtons1[4] = (Button)row2.findViewById(2131362348);
            listButtons1[5] = (Button)row2.findViewById(2131362349);
            listButtons1[6] = (Button)row2.findViewById(2131362350);
            listButtons1[7] = (Button)row3.findViewById(2131362348);
            listButtons1[8] = (Button)row3.findViewById(2131362349);
            listButtons1[9] = (Button)row3.findViewById(2131362350);
            picker1.t = (Button)row4.findViewById(2131362348);
            picker1.t.setTextColor(picker1.G);
            picker1.t.setBackgroundResource(picker1.H);
            listButtons1[0] = (Button)row4.findViewById(2131362349);
            // As in the first branch's year page, both side buttons are styled but get no click
            // listener.
            picker1.u = (Button)row4.findViewById(2131362350);
            picker1.u.setTextColor(picker1.G);
            picker1.u.setBackgroundResource(picker1.H);

            for(i = 0; i < 10; ++i) {
               listButtons1[i].setOnClickListener(picker1);
               listButtons1[i].setText(String.format(Locale.getDefault(),"%d", i));
               listButtons1[i].setTextColor(picker1.G);
               listButtons1[i].setBackgroundResource(picker1.H);
               listButtons1[i].setTag(2131362071, "year");
               listButtons1[i].setTag(2131362586, i);
            }
         } else {
            rootView1 = new View(ctx1);
         }

         // The picker's c, d and e are called after each page, in the same place as the three
         // update calls of the first branch.
         picker1.c();
         picker1.d();
         picker1.e();
         pager.addView(rootView1, 0);
         return rootView1;
      }
      default: {
         // The expiration picker has no order array. Position 0 always builds the month page, 1
         // the year page, and any other position an empty view.
         ExpirationPicker picker2 = (ExpirationPicker)this.layout;
         Context ctx2 = picker2.v;
         ctx2.getResources();
         LayoutInflater inflater2 = this.inflater;
         View rootView2;
         Button[] listButtons2;
         int i;
         if (position == 0) {
            ExpirationPicker.G = position;
            // Unlike the date pickers, this month page title is left as inflated, with no setText
            // call.
            rootView2 = inflater2.inflate(2131558582, pager, false);
            View row1 = (View)rootView2.findViewById(2131362223);
            View row2 = (View)rootView2.findViewById(2131362836);
            View row3 = (View)rootView2.findViewById(2131362986);
            View row4 = (View)rootView2.findViewById(2131362244);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons2 = picker2.n;
            listButtons2[0] = btn;
            listButtons2[1] = (Button)row1.findViewById(2131362349);
            listButtons2[2] = (Button)row1.findViewById(2131362350);
            listButtons2[3] = (Button)row2.findViewById(2131362348);
            listButtons2[4] = (Button)row2.findViewById(2131362349);
            listButtons2[5] = (Button)row2.findViewById(2131362350);
            listButtons2[6] = (Button)row3.findViewById(2131362348);
            listButtons2[7] = (Button)row3.findViewById(2131362349);
            listButtons2[8] = (Button)row3.findViewById(2131362350);
            listButtons2[9] = (Button)row4.findViewById(2131362348);
            listButtons2[10] = (Button)row4.findViewById(2131362349);
            listButtons2[11] = (Button)row4.findViewById(2131362350);

            for(i = 0; i < 12; ++i) {
               listButtons2[i].setOnClickListener(picker2);
               // Month buttons are labelled and tagged one-based with two-digit padding: index 0
               // shows 01 and carries 1, and index 11 shows 12 and carries 12. The date pickers
               // use zero-based month tags instead.
               listButtons2[i].setText(String.format("%02d", i + 1));
               listButtons2[i].setTextColor(picker2.y);
               listButtons2[i].setBackgroundResource(picker2.z);
               listButtons2[i].setTag(2131362071, "month");
               listButtons2[i].setTag(2131362072, i + 1);
            }
         } else if (position == 1) {
            ExpirationPicker.H = position;
            rootView2 = inflater2.inflate(2131558579, pager, false);
            View row1 = (View)rootView2.findViewById(2131362223);
            View row2 = (View)rootView2.findViewById(2131362836);
            View row3 = (View)rootView2.findViewById(2131362986);
            View row4 = (View)rootView2.findViewById(2131362244);
            Button btn = (Button)row1.findViewById(2131362348);
            listButtons2 = picker2.o;
            listButtons2[1] = btn;
            listButtons2[2] = (Button)row1.findViewById(2131362349);
            listButtons2[3] = (Button)row1.findViewById(2131362350);
            listButtons2[4] = (Button)row2.findViewById(2131362348);
            listButtons2[5] = (Button)row2.findViewById(2131362349);
            listButtons2[6] = (Button)row2.findViewById(2131362350);
            listButtons2[7] = (Button)row3.findViewById(2131362348);
            listButtons2[8] = (Button)row3.findViewById(2131362349);
            listButtons2[9] = (Button)row3.findViewById(2131362350);
            // The fourth row's outer cells go to p and q rather than into the digit array. Both
            // are styled like keys but get no click listener.
            picker2.p = (Button)row4.findViewById(2131362348);
            picker2.p.setTextColor(picker2.y);
            picker2.p.setBackgroundResource(picker2.z);
            listButtons2[0] = (Button)row4.findViewById(2131362349);
            picker2.q = (Button)row4.findViewById(2131362350);
            picker2.q.setTextColor(picker2.y);
            picker2.q.setBackgroundResource(picker2.z);

            for(i = 0; i < 10; ++i) {
               listButtons2[i].setOnClickListener(picker2);
               listButtons2[i].setText(String.format("%d", i));
               listButtons2[i].setTextColor(picker2.y);
               listButtons2[i].setBackgroundResource(picker2.z);
               listButtons2[i].setTag(2131362071, "year");
               listButtons2[i].setTag(2131362586, i);
            }
         } else {
            rootView2 = new View(ctx2);
         }

         // Within this method p and q are filled only by the year page, so they may still be null
         // here. When present, both are disabled after every page build, whichever page it was.
         if (picker2.p != null) {
            picker2.p.setEnabled(false);
         }

         if (picker2.q != null) {
            picker2.q.setEnabled(false);
         }

         picker2.b();
         picker2.c();
         pager.addView(rootView2, 0);
         return rootView2;
      }
      }
   }
}
