/*
 * Shows the team screen. getData asks the presenter for index data. getMtxploitIndexSuccess then
 * fills the two counters and the inviter and counselor labels, and builds one tab page per level
 * from the user's star level. The inviter and counselor beans are kept in fields so that tapping
 * their labels can open an MtTeamDialog with that person's details. Until a successful load, or
 * when a bean is null, those taps do nothing. A failed load leaves the screen as it was.
 */
package com.talvonia.uuquan.module_mituan.team.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter;
import com.talvonia.uuquan.module_mituan.team.entity.MtInfo;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamBean;
import com.talvonia.uuquan.module_mituan.team.fragment.MtTeamFragment;
import com.talvonia.uuquan.module_mituan.team.presenter.MtTeamPresenter;
import com.talvonia.uuquan.module_mituan.team.view.IMtTeamView;
import com.talvonia.uuquan.widget.dialog.MtTeamDialog;
import com.luck.picture.lib.R;

import java.util.ArrayList;

public class MtTeamActivity extends BaseActivity<MtTeamPresenter> implements
    IMtTeamView.IMtTeamViewConView {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(com.talvonia.uuquan.R.id.tv_title)
  TextView tvTitle;
  @BindView(com.talvonia.uuquan.R.id.tv_title1_content)
  TextView tvTitle1Content;
  @BindView(com.talvonia.uuquan.R.id.tv_title2_content)
  TextView tvTitle2Content;
  @BindView(com.talvonia.uuquan.R.id.tv_invite)
  TextView tvInvite;
  @BindView(com.talvonia.uuquan.R.id.tv_teacher)
  TextView tvTeacher;
  @BindView(com.talvonia.uuquan.R.id.tl)
  SlidingTabLayout tl;
  @BindView(com.talvonia.uuquan.R.id.vp)
  ViewPager vp;
  /**
   * The list is reused: it is cleared and refilled on each successful load before a new adapter is
   * built around it.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  /**
   * Both beans stay null until a load succeeds. onViewClicked checks them before opening the
   * dialog.
   */
  private MtTeamBean.RefUserBean refUser;
  private MtTeamBean.CounselorBean counselor;

  @Override
  public void initUI() {
    tvTitle.setText("超级咪团");
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }

  @Override
  public void getData() {
    p.getMtxploitIndex(this,true);
  }

  @Override
  public int initLayout() {
    return com.talvonia.uuquan.R.layout.activity_mt_team;
  }

  @Override
  public MtTeamPresenter createP() {
    return new MtTeamPresenter();
  }


  /**
   * No extras are put on the intent, because the screen loads all its data itself in getData.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, MtTeamActivity.class);
    context.startActivity(intent);
  }

  @OnClick({com.talvonia.uuquan.R.id.tv_invite, com.talvonia.uuquan.R.id.tv_teacher})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case com.talvonia.uuquan.R.id.tv_invite:
        if (refUser != null) {
          showDialog(refUser.getAvatar(),refUser.getNickname(),refUser.getMobile());
        }
        break;
      case com.talvonia.uuquan.R.id.tv_teacher:
        if (counselor != null) {
          showDialog(counselor.getAvatar(),counselor.getRealname(),counselor.getPhone());
        }
        break;
    }
  }

  /**
   * Packs the three strings into an MtInfo for the dialog. The tag "MtTeamActivity" is the name
   * the dialog is shown under in the fragment manager.
   */
  private void showDialog(String avatar,String nickname,String phone) {
    MtInfo mtInfo = new MtInfo();
    mtInfo.setAvatar(avatar);
    mtInfo.setNickname(nickname);
    mtInfo.setPhone(phone);
    MtTeamDialog mtTeamDialog = MtTeamDialog.newInstance(mtInfo);
    mtTeamDialog.show(getSupportFragmentManager(),"MtTeamActivity");
  }

  @Override
  public void getMtxploitIndexSuccess(MtTeamBean data) {
    if (data == null) {
      return;
    }
    tvTitle1Content.setText(data.getSubordTeamNum());
    tvTitle2Content.setText(data.getSubordNum());
    refUser = data.getRefUser();
    counselor = data.getCounselor();
    if (refUser != null){
      tvInvite.setText(String.format("邀请人：%s", refUser.getNickname()));
    }

    if (counselor != null){
      tvTeacher.setText(String.format("指导老师：%s", counselor.getRealname()));
    }
    // A star level N from 0 to 5 yields N+1 titles, highest level first, always ending with the
    // same last title. For example, level 2 gives three tabs. Any other value leaves titles null,
    // so the existing tabs and fragments are kept.
    String[] titles = null;
    switch (data.getMyStar()) {
      case 0:
        titles = new String[]{"潜在用户"};

        break;
      case 1:
        titles = new String[]{"一星代理", "潜在用户"};
        break;
      case 2:
        titles = new String[]{"二星代理", "一星代理", "潜在用户"};
        break;
      case 3:
        titles = new String[]{"三星代理", "二星代理", "一星代理", "潜在用户"};
        break;
      case 4:
        titles = new String[]{"四星代理", "三星代理", "二星代理", "一星代理", "潜在用户"};
        break;
      case 5:
        titles = new String[]{"团长", "四星代理", "三星代理", "二星代理", "一星代理","潜在用户"};
        break;
      default:
        break;
    }

    if (titles != null){
      mFragments.clear();
      // The index counts down from titles.length-1 to 0, so the first tab gets the highest index.
      // For level 2, the three tabs get fragments 2, 1 and 0, and the last title is always paired
      // with index 0.
      for (int i = titles.length-1; i >=0; i--) {
        mFragments.add(MtTeamFragment.getInstance(i));
      }
      MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),titles,mFragments);
      vp.setAdapter(adapter);
      // With the limit equal to the page count, the ViewPager keeps every page alive once it has
      // been created instead of destroying distant ones.
      vp.setOffscreenPageLimit(adapter.getCount());
      // This runs after setAdapter so the tab strip is bound to the ViewPager that already holds
      // the new pages.
      tl.setViewPager(vp);

    }
  }

  /**
   * Does nothing: the previous counters, labels and tabs stay on screen.
   */
  @Override
  public void getMtxploitIndexFail() {

  }
}
