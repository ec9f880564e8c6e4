/*
 * Builds the user's own profile page. It shows a header with avatar, name, ID, signature, fan and
 * follow counts and balance, then a banner carousel and a grid of six shortcut items. initView
 * looks up views, wires clicks to onClick, fills titles and colors, and reads the cached id and
 * nickname from preferences; initItems then builds the grid from itemIcons and itemTitles.
 * MePresenter issues the requests: loadData fetches banners, and onResume refetches the profile
 * for userId on every resume. showBanners and showAnchorDetail put results on screen, and grid
 * clicks go through MeItemClickListener to handleItemClick.
 */
package app.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.juzi.nn.R;
import com.spring.sunflower.anchor.PersonalDetailActivity;
import com.spring.sunflower.bean.AnchorDetailBean;
import com.spring.sunflower.bean.BannerBean;
import com.spring.sunflower.common.BeautyPreviewActivity;
import com.spring.sunflower.common.HelpCenterActivity;
import com.spring.sunflower.common.PrivateChatSettingActivity;
import com.spring.sunflower.common.RelationActivity;
import com.spring.sunflower.common.SettingActivity;
import com.spring.sunflower.common.TaskActivity;
import com.spring.sunflower.common.WalletActivity;
import com.spring.sunflower.common.WebViewActivity;
import com.spring.sunflower.conversation.LatestVisitorActivity;
import com.spring.sunflower.userinfo.AuthCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.net.ApiClient;
import app.ui.view.AnchorDetailView;
import app.ui.adapter.HomeBannerAdapter;
import app.ui.me.MeInfoCallback;
import app.ui.me.MePresenter;
import app.ui.me.MeRequestCallback;
import app.util.StatusBarUtils;
import common.util.ChannelUtils;
import logging.Logger;

public class MeFragment extends BaseFragment implements AnchorDetailView, View.OnClickListener {

  public ConstraintLayout headerLayout;
  public ImageView settingIcon;
  public Banner banner;
  public FlexboxLayout itemContainer;
  public TextView fansCountText, followedCountText, markText, moneyText, nameText, idText;
  public ImageView coverImage;
  public TextView avatarCheckingText;
  public HomeBannerAdapter bannerAdapter;
  public List<BannerBean.DatasBean> banners = new ArrayList<>();
  /**
   * One color per grid item, filled in initView in the same order as itemIcons.
   */
  public int[] itemColors = new int[6];
  /**
   * Order matters: initItems pairs itemIcons[i] with itemTitles.get(i). Entry 0 (auth center) must
   * line up with the first title added in initView, and so on through help center.
   */
  public int[] itemIcons = {
      R.drawable.aarzzx,
      R.drawable.aageren,
      R.drawable.aarenw,
      R.drawable.aasxsz,
      R.drawable.aatoux,
      R.drawable.aayiwen};
  public List<String> itemTitles = new ArrayList<>();
  public LinearLayout followedLayout;
  public LinearLayout fansLayout;
  public RelativeLayout walletLayout;
  public RelativeLayout authCenterLayout;

  public String userId;
  public Toolbar toolbar;
  public NestedScrollView scrollView;

  public TextView titleText;
  /**
   * Scroll distance clamped to the range 0..h, where h is 170dp in pixels; the title alpha is
   * derived from it.
   */
  public int scrollOffset = 0;

  /**
   * Picks the target screen by icon resource id rather than grid position, so each icon stays tied
   * to its screen if the order changes. An id with no case does nothing.
   */
  public static void handleItemClick(MeFragment meFragment, int iconRes) {
    switch (iconRes) {
      case R.drawable.aageren:
        meFragment.openActivity(LatestVisitorActivity.class);
        break;
      case R.drawable.aarenw:
        meFragment.openActivity(TaskActivity.class);
        break;
      case R.drawable.aarzzx:
        meFragment.openActivity(AuthCenterActivity.class);
        break;
      case R.drawable.aasxsz:
        meFragment.openActivity(PrivateChatSettingActivity.class);
        break;
      case R.drawable.aatoux:
        meFragment.openActivity(BeautyPreviewActivity.class);
        break;
      case R.drawable.aayiwen:
        meFragment.openActivity(HelpCenterActivity.class);
        break;
      case R.drawable.ic_me_invite:
        meFragment.showToast("该功能待开放...");
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.rlAuthCenter:
        openActivity(AuthCenterActivity.class);
        break;
      case R.id.llFollowed:
        // relationTabPos chooses the starting tab in RelationActivity: 0 for the followed list
        // here, 1 for fans below.
        Intent intent = new Intent(hostActivity, RelationActivity.class);
        intent.putExtra("relationTabPos", 0);//0，关注
        startActivity(intent);
        break;
      case R.id.rlMyWallet:
        openActivity(WalletActivity.class);
        break;
      case R.id.llFans:
        Intent intent2 = new Intent(hostActivity, RelationActivity.class);
        intent2.putExtra("relationTabPos", 1);
        startActivity(intent2);
        break;
      case R.id.ivSetting:
        openActivity(SettingActivity.class);
        break;
      case R.id.clHeader:
        Intent intent0 = new Intent(getActivity(), PersonalDetailActivity.class);
        // TARGET_ID is the userId read from preferences in initView, which is an empty string if
        // none was stored.
        intent0.putExtra("TARGET_ID", userId);
        startActivity(intent0);
        break;
      default:
        break;
    }
  }

  @Override
  public void loadData() {
    // The cast holds because createPresenter returns a MePresenter.
    MePresenter mePresenter = (MePresenter) presenter;
    // Registers the banner request on the presenter, with MeRequestCallback as the handler for its
    // reply.
    mePresenter.addDisposable(ApiClient.getInstance().getApiService().queryBanners(),
        new MeRequestCallback(mePresenter));
  }

  @Override
  public void onResume() {
    super.onResume();
    MePresenter mePresenter = (MePresenter) presenter;
    Logger.log(Log.WARN, "BasePresenter", "targetId=" + userId);
    // Runs on every resume, so counts and balance are refetched whenever the user returns to this
    // page; targetId is the userId read in initView.
    mePresenter.addDisposable(mePresenter.apiService.queryAnchorDetail(Collections.singletonMap("targetId", userId)),
        new MeInfoCallback(mePresenter, mePresenter.view));
  }

  @Override
  public BasePresenter createPresenter() {
    return new MePresenter(this);
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initView() {

    headerLayout = rootView.findViewById(R.id.clHeader);
    headerLayout.setOnClickListener(this);
    settingIcon = rootView.findViewById(R.id.ivSetting);
    settingIcon.setOnClickListener(this);
    walletLayout = rootView.findViewById(R.id.rlMyWallet);
    authCenterLayout = rootView.findViewById(R.id.rlAuthCenter);
    fansCountText = rootView.findViewById(R.id.tvFans);
    followedCountText = rootView.findViewById(R.id.tvFollowed);
    coverImage = rootView.findViewById(R.id.ivCover);
    avatarCheckingText = rootView.findViewById(R.id.tvAvatarChecking);
    nameText = rootView.findViewById(R.id.tvName);
    idText = rootView.findViewById(R.id.tvID);
    markText = rootView.findViewById(R.id.tvMark);
    banner = rootView.findViewById(R.id.banner);
    itemContainer = rootView.findViewById(R.id.fblItem);
    fansLayout = rootView.findViewById(R.id.llFans);
    followedLayout = rootView.findViewById(R.id.llFollowed);
    moneyText = rootView.findViewById(R.id.tvMoneyNum);

    toolbar = rootView.findViewById(R.id.toolBar);
    titleText = rootView.findViewById(R.id.tv_title);
    scrollView = rootView.findViewById(R.id.scroll_view);
    titleText.setText("我的");
    // Fades the toolbar title in over the first 170dp of scrolling.
    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      // y from the previous scroll event, which decides whether this event may recolor the title.
      int lastScrollY = 0;
      // Fade distance: the title goes from transparent to opaque over this many pixels.
      int h = ChannelUtils.dpToPx(hostActivity,170);
      int color = getColorCompat(R.color.colorPrimary);
      // White with its alpha byte cleared, so a computed alpha can be ORed into the top byte.
      int rgb = getColorCompat(R.color.white) & 0x00ffffff;

      @Override
      public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX,
          int oldY) {
        // Recolors only when the previous position was under h. Past h the title keeps its last
        // color; after scrolling back, updates resume from the second event below h.
        if (lastScrollY < h) {
          y = Math.min(h, y);
          scrollOffset = y > h ? h : y;

          // The alpha is scrollOffset * 255 / h, shifted into bits 24..31. For example, with h =
          // 510px (170dp at density 3) and y = 255, alpha is 127, half-transparent white; at y >=
          // h it is 255, opaque white.
          titleText.setTextColor(scrollOffset * 255 / h << 24 | rgb);
        }
        lastScrollY = y;
      }
    });

    StatusBarUtils.setTransparentStatusBar(hostActivity);
    StatusBarUtils.setPaddingWithStatusBar(hostActivity, toolbar);
    // Starts fully transparent, matching alpha 0 at scroll position 0.
    titleText.setTextColor(Color.TRANSPARENT);
    toolbar.setNavigationIcon(R.drawable.bg_shape_transparent);

    walletLayout.setOnClickListener(this);
    authCenterLayout.setOnClickListener(this);
    fansLayout.setOnClickListener(this);
    followedLayout.setOnClickListener(this);

    // Cached values fill the header at once. showAnchorDetail later replaces the raw id with the
    // "ID：" form and writes the nickname only from preferences.
    userId = getPrefString("USERID", "");
    idText.setText(userId);
    nameText.setText(getPrefString("NICKNAME", ""));
    bannerAdapter = new HomeBannerAdapter(hostActivity, banners);
    banner.setAdapter(bannerAdapter);
    itemTitles.add(getString(R.string.title_auth_center));
    itemTitles.add(getString(R.string.title_visitor));
    itemTitles.add(getString(R.string.title_task));
    itemTitles.add(getString(R.string.title_chat_setting));
    itemTitles.add(getString(R.string.title_beauty_settings));
    itemTitles.add(getString(R.string.title_help_center));
    itemColors[0] = getColorCompat(R.color.orange);
    itemColors[1] = getColorCompat(R.color.deepSkyBlue);
    itemColors[2] = getColorCompat(R.color.green);
    itemColors[3] = getColorCompat(R.color.colorPrimary);
    itemColors[4] = getColorCompat(R.color.colorAccent);
    itemColors[5] = getColorCompat(R.color.khaki);

    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(Object data, int position) {
        // position indexes the banners list that was handed to HomeBannerAdapter.
        BannerBean.DatasBean bannerBean = banners.get(position);
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        intent.putExtra("webView_title", bannerBean.getBannerName());
        intent.putExtra("webView_url", bannerBean.getJumpUrl());
        startActivity(intent);
      }
    });
  }

  @Override
  public void initItems() {
    // Relies on initView having added six titles; itemTitles.get(i) follows the itemIcons order.
    for (int i = 0, len = itemIcons.length; i < len; i++) {
      View v = createItemView(itemIcons[i], itemTitles.get(i));
      itemContainer.addView(v);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override
  public void showAnchorDetail(AnchorDetailBean.DatasBean datasBean) {
    log("showData==================");
    AnchorDetailBean.DatasBean.VerifyVOBean verifyDatasBean = datasBean.getVerifyVO();

    Boolean verifyPhoto = verifyDatasBean.getPhotoHasVerify();
    // The "checking" label shows only while photoHasVerify is true.
    avatarCheckingText.setVisibility(verifyPhoto ? View.VISIBLE : View.GONE);
    String coverIcon = verifyDatasBean.getPhoto();
    // Prefers the photo from the verification record when it is non-empty, otherwise falls back to
    // the profile photo.
    RequestBuilder<Drawable>
        requestBuilder = !TextUtils.isEmpty(coverIcon) ? Glide.with(this).load(coverIcon) :
        Glide.with(this).load(datasBean.getPhoto());
    requestBuilder.into(coverImage);

    idText.setText(new StringBuilder("ID：").append(datasBean.getId()).toString());
    markText.setText(datasBean.getSignature());
    fansCountText.setText(datasBean.getFans());
    followedCountText.setText(datasBean.getFavorite());
    moneyText.setText(datasBean.getMoney());
    // Stores the balance and mobile number in preferences under MY_MONEY and MOBILE.
    putPrefString("MY_MONEY", datasBean.getMoney());
    putPrefString("MOBILE", datasBean.getMobile());
  }

  public View createItemView(int iconResId, String title) {
    View v =
        LayoutInflater.from(hostActivity).inflate(R.layout.layout_me_item, null);
    ImageView iconImage = v.findViewById(R.id.ivIcon);
    TextView titleText = v.findViewById(R.id.tvItem);
    LinearLayout containerLayout = v.findViewById(R.id.llContainer);
    // Gives each item a third of the screen width after 61dp is taken off, for example (1080 -
    // 183) / 3 = 299px at density 3.
    int width = (ChannelUtils.getScreenWidth(hostActivity) - ChannelUtils.dpToPx(hostActivity,61)
    ) / 3;
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.width = width;
    v.setLayoutParams(lp);
    Glide.with(hostActivity).load(iconResId).into(iconImage);
    titleText.setText(title);
    // The listener carries the icon id, which handleItemClick uses to choose the screen.
    containerLayout.setOnClickListener(new MeItemClickListener(this, iconResId));
    return v;
  }

  @Override
  public void showBanners(List<BannerBean.DatasBean> datasBeans) {
    // Replaces the adapter's data rather than appending, so repeated loadData calls do not
    // duplicate banners.
    bannerAdapter.mDatas.clear();
    bannerAdapter.mDatas.addAll(datasBeans);
    bannerAdapter.notifyDataSetChanged();
  }
}
