/*
 * Abstract RelativeLayout base whose only constructor passes a null Context upward.
 */
package ca.dalnevan.mybenefits.personalization;

import android.widget.RelativeLayout;

public abstract class PersonalizationCardView extends RelativeLayout {
  protected PersonalizationCardView() {
    super(null);
  }
}
