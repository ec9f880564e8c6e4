/*
 * Bottom dialog for editing a BeautyInfo config. render draws every tab, every item of the chosen
 * tab and the chosen item's level. Picking an item or dragging the bar writes the level into the
 * item, applies it with the beauty manager and saves the whole config as JSON. setBeautyInfo must
 * come first. The other setters and render all read it, and the beauty manager must be set before
 * any change is applied.
 */
package app.ui.beauty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.juzi.nn.R;
import com.spring.sunflower.bean.BeautyConfigBean.BeautyItemBean;
import com.spring.sunflower.bean.BeautyConfigBean.BeautyTabListBean;
import com.spring.sunflower.conversation.beauty.model.BeautyInfo;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.util.List;

import app.config.ApiConstants;
import lib.prefs.PrefsManager;

/**
 * The beauty panel: the tabs of a BeautyInfo, the items of the chosen tab (in the filter tab, the
 * chosen filter) and a 0-9 level for the chosen item, applied through the beauty manager. Each
 * change is cached as BEAUTY_CONFIG.
 */
public class BeautyDialog extends Dialog {

    /** The tab whose chosen item is the filter (currentSelectFilterIndex). */
    public static final int FILTER_TAB = 1;
    /**
     * Edited in place; the cached JSON is always made from this object.
     */
    public BeautyInfo beautyInfo;
    public TXBeautyManager beautyManager;
    /**
     * filterIndex holds the filter choice across tab switches; itemIndex is the highlighted item
     * in tabIndex.
     */
    public int filterIndex, tabIndex, itemIndex;
    public final LinearLayout tabs, items;
    public final SeekBar seekBar;

    public BeautyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_beauty);
        getWindow().setGravity(Gravity.BOTTOM);
        tabs = findViewById(R.id.ll_beauty_tabs);
        items = findViewById(R.id.ll_beauty_items);
        seekBar = findViewById(R.id.sb_beauty_level);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // render's setProgress arrives with fromUser false, so only the user's drags
                // change and save a level.
                if (fromUser) {
                    currentItem().level = progress;
                    apply();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        this.beautyInfo = beautyInfo;
    }

    /** Applies the given config's beauty tab levels and chosen filter's strength to the manager. */
    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
        // At least two tabs are required: tab 0 is applied item by item, and the filter tab
        // applies only its chosen filter.
        List<BeautyTabListBean> tabList = beautyInfo.getBeautyTabList();
        for (BeautyItemBean item : tabList.get(0).itemList) {
            applyLevel(item);
        }
        BeautyTabListBean filterTab = tabList.get(FILTER_TAB);
        applyLevel(filterTab.itemList.get(filterTab.currentSelectFilterIndex));
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setBeautyTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        // Returning to the filter tab highlights the chosen filter; any other tab starts at item
        // 0.
        itemIndex = tabIndex == FILTER_TAB ? filterIndex : 0;
        render();
    }

    public BeautyItemBean currentItem() {
        return beautyInfo.getBeautyTabList().get(tabIndex).itemList.get(itemIndex);
    }

    public void render() {
        List<BeautyTabListBean> tabList = beautyInfo.getBeautyTabList();
        // Both rows are rebuilt from scratch on each call, so the highlight and click handlers
        // follow the current indices.
        tabs.removeAllViews();
        for (int i = 0; i < tabList.size(); i++) {
            // A copy per iteration, so each click listener keeps its own index.
            int index = i;
            addText(tabs, tabList.get(i).tabName, i == tabIndex).setOnClickListener(v -> setBeautyTabIndex(index));
        }
        items.removeAllViews();
        List<BeautyItemBean> itemList = tabList.get(tabIndex).itemList;
        for (int i = 0; i < itemList.size(); i++) {
            int index = i;
            addText(items, itemList.get(i).name, i == itemIndex).setOnClickListener(v -> selectItem(index));
        }
        seekBar.setProgress(currentItem().level);
    }

    public void selectItem(int index) {
        itemIndex = index;
        if (tabIndex == FILTER_TAB) {
            filterIndex = index;
            // Also written into the config, so the saved JSON and the next setBeautyManager use
            // the chosen filter.
            beautyInfo.getBeautyTabList().get(tabIndex).currentSelectFilterIndex = index;
        }
        // The level is applied before the redraw, so the bar then shows the new item's stored
        // level.
        apply();
        render();
    }

    /** Applies the chosen item's level and caches the config. */
    public void apply() {
        applyLevel(currentItem());
        // The whole config is stored both in ApiConstants.beautyConfig and in preferences.
        ApiConstants.beautyConfig = new Gson().toJson(beautyInfo);
        PrefsManager.getInstance().preferences.edit().putString("BEAUTY_CONFIG", ApiConstants.beautyConfig).apply();
    }

    public void applyLevel(BeautyItemBean item) {
        if ("white".equals(item.type)) {
            beautyManager.setWhitenessLevel(item.level);
        } else if ("ruddy".equals(item.type)) {
            beautyManager.setRuddyLevel(item.level);
        } else if ("filter".equals(item.type)) {
            // The 0-9 level becomes a fraction: 9 gives 1.0 and 3 gives about 0.33.
            beautyManager.setFilterStrength(item.level / 9f);
        } else {
            // Every type other than white, ruddy and filter is applied as the general beauty
            // level.
            beautyManager.setBeautyLevel(item.level);
        }
    }

    public TextView addText(LinearLayout parent, String text, boolean selected) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Padding values are pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        view.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.black));
        parent.addView(view);
        return view;
    }
}
