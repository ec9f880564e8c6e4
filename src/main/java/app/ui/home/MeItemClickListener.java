/*
 * Click listener for one Me-page grid item; it passes that item's icon resource id to
 * MeFragment.handleItemClick, which picks the screen to open.
 */
package app.ui.home;

import android.view.View;

public class MeItemClickListener implements View.OnClickListener {

  public final MeFragment meFragment;
  public final int iconRes;

  public MeItemClickListener(MeFragment meFragment, int iconRes) {
    this.meFragment = meFragment;
    this.iconRes = iconRes;
  }

  @Override
  public void onClick(View v) {
    MeFragment.handleItemClick(meFragment, iconRes);
  }
}
